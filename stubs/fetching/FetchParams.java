// Stand-in for Glide's MultiModelLoaderFactory (passed to loader factories, unused by them here).
package fetching;

public final class FetchParams {
}
