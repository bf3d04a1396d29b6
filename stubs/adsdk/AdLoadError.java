// Stand-in for the ads SDK's LoadAdError.
package adsdk;

public class AdLoadError {
    public final String message;

    public AdLoadError(String message) {
        this.message = message;
    }
}
