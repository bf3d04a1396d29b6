package app.stats;

/**
 * Plain mutable holder that pairs a url with its title.
 */
public final class Link {
    public String url;
    public String title;
}
