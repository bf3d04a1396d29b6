// Stand-in for Glide's Key: what tells cached images apart.
package cache;

/**
 * Declares no methods, unlike Glide's Key, which requires updateDiskCacheKey.
 */
public interface CacheKey {
}
