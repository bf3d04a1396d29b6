/*
 * Exercises TaskHolder built with 0 and the object it acts through. An OverlayTracker built with a
 * list's add method records every message it sends. This lets the test see which overlay events
 * become messages and how the tracker's id, payload and open flag change. A banner request and a
 * failure callback are then checked by what they produce.
 */
package app.versions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import adconfig.AdConfig;
import adloading.AdRequester;
import adsupport.FailureReporter;

import banners.BannerAd;

import com.google.android.gms.internal.ads.St;
import com.google.android.gms.internal.ads.W7;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import overlay.OverlayTracker;

@RunWith(RobolectricTestRunner.class)
public class TaskHolderAdsTest {
    @Test
    public void overlayEventsAndIdRule() {
        List<String> sent = new ArrayList<>();
        OverlayTracker tracker = new OverlayTracker(sent::add);
        TaskHolder holder = new TaskHolder(0, tracker);
        // Five events go in. Codes 8161, 8152, 8155 and 8153 each give one message in that order,
        // with the failure message carrying its code as the error value. 9999 gives none.
        holder.onOverlayEvent(new St(8161, "first"));
        holder.onOverlayEvent(new St(8152, ""));
        holder.onOverlayEvent(new St(8155, null));
        holder.onOverlayEvent(new St(8153, null));
        holder.onOverlayEvent(new St(9999, null));
        assertEquals(List.of("onLMDOverlayFailedToOpen {\"error\":\"8161\"}", "onLMDOverlayOpened {}",
                "onLMDOverlayClose {}", "onLMDOverlayClicked {}"), sent);
        // Only the first event's id is kept: the empty and null ids that follow do not overwrite
        // it.
        assertEquals("first", tracker.overlayId);

        // with the flag on, a new id does not replace the first one
        AdConfig.instance.flags.put(W7.yb, true);
        holder.onOverlayEvent(new St(1, "second"));
        assertEquals("first", tracker.overlayId);
        // The flag is removed again because AdConfig.instance is shared and would otherwise carry
        // into other tests.
        AdConfig.instance.flags.remove(W7.yb);

        tracker.overlayOpen = true;
        tracker.overlayPayload = "payload";
        holder.onOverlayEvent(new St(8157, null));
        // Event 8157 sends no message. It clears the id and payload and sets the open flag back to
        // false.
        assertEquals(4, sent.size());
        assertNull(tracker.overlayId);
        assertNull(tracker.overlayPayload);
        assertEquals(false, tracker.overlayOpen);
    }

    @Test
    public void bannerRequestAnswersNoFillAndFailuresAreReported() {
        BannerAd banner = new TaskHolder(0, new AdRequester("banner-unit")).getBannerAd();
        assertEquals("banner-unit", banner.adUnit);
        assertEquals("BANNER", banner.format);
        assertEquals(0, banner.extras.size());
        // The request answers with an error whose message is "No fill.", and the banner keeps the
        // unit, a BANNER format and no extras.
        assertEquals("No fill.", banner.error.message);

        List<Object> reported = new ArrayList<>();
        IOException error = new IOException("timeout");
        FailureReporter reporter = (label, code, e, body, headers) -> Collections.addAll(reported, label, code, e, body, headers);
        // The reporter receives all five arguments unchanged and in order, including the null body
        // and headers.
        new TaskHolder(0, reporter).h("ad", 504, error, null, null);
        assertEquals(Arrays.asList("ad", 504, error, null, null), reported);
    }
}
