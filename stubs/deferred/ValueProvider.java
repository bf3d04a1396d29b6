// Stand-in for Firebase inject's Provider.
package deferred;

public interface ValueProvider {
    Object get();
}
