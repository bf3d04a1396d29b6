// Stand-in for Glide's ModelLoaderFactory.
package fetching;

public interface Loader {
    Fetcher createFetcher(FetchParams params);
}
