// Stand-in for the compound-hash split strategy: a range closes once its text is longer than threshold.
package utilities;

public final class Settings {
    public final int threshold;

    public Settings(int threshold) {
        this.threshold = threshold;
    }
}
