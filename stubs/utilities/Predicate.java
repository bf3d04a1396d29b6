// Stand-in for the realtime database's Predicate.
package utilities;

public interface Predicate {
    boolean matchesFilter(Object object);
}
