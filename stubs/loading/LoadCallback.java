// Stand-in for the ads SDK's URL-load callback: receives the fetched body, or null on failure.
package loading;

public interface LoadCallback {
    void onLoaded(Object result);
}
