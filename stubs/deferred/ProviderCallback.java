// Stand-in for Firebase's Deferred.DeferredHandler.
package deferred;

public interface ProviderCallback {
    void handle(ValueProvider provider);
}
