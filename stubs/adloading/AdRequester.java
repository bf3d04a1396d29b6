// Stand-in for the ads SDK's ad request client.
package adloading;

import adsdk.AdLoadError;
import adutil.AdExecutors;

import android.os.Bundle;

import banners.BannerAd;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

public class AdRequester {
    public final Object adUnit;

    public AdRequester(Object adUnit) {
        this.adUnit = adUnit;
    }

    /** Runs the request on the ads executor; the stand-in has no ad server, so the answer is no fill. */
    public Request requestAd(Object adUnit, Object a, String format, Object b, Object c, int d, Object e, Bundle extras, Object f) {
        CompletableFuture<Object> answer = CompletableFuture.supplyAsync(
                () -> new BannerAd(adUnit, format, extras, new AdLoadError("No fill.")), AdExecutors.background);
        return new Request(answer::join);
    }

    /** A pending request; result.get() waits for the answer. */
    public static class Request {
        public final Supplier<Object> result;

        public Request(Supplier<Object> result) {
            this.result = result;
        }
    }
}
