// Stand-in for the ads SDK's banner supplier.
package adsupport;

import banners.BannerAd;

public interface AdProvider {
    BannerAd getBannerAd();
}
