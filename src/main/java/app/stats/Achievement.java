/*
 * A plain holder for one list row: url is fixed, while name and count stay writable and count
 * starts as the text "1".
 */
package app.stats;

/**
 * One row of the championship or trophy list: its image, its title and how often it was won.
 */
public final class Achievement {
    public final String url;
    public String name;
    public String count;

    public Achievement(String url, String name) {
        this.url = url;
        this.name = name;
        this.count = "1";
    }
}
