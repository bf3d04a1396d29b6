// Stand-in for the ads SDK's banner ad answer: what was asked and why it holds no ad.
package banners;

import adsdk.AdLoadError;

import android.os.Bundle;

public class BannerAd {
    public final Object adUnit;
    public final String format;
    public final Bundle extras;
    public final AdLoadError error;

    public BannerAd(Object adUnit, String format, Bundle extras, AdLoadError error) {
        this.adUnit = adUnit;
        this.format = format;
        this.extras = extras;
        this.error = error;
    }
}
