// Stand-in for a listener type kept in a set and removed from it.
package changes;

public interface ChangeListener {
}
