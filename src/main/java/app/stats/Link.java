package app.stats;

/**
 * Plain mutable holder for one "our apps" row: its icon and the page it opens.
 */
public final class Link {
    public String iconUrl;
    public String appUrl;
}
