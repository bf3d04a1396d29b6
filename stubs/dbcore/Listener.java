// Stand-in for a database-core resolve-and-combine step.
package dbcore;

public interface Listener {
    Object evaluate(Resolver resolver, Object value, Object combiner);
}
