/*
 * Callback for the ads SDK's initialization; it receives the per-adapter status map and ignores
 * it.
 */
package app.media;

import java.util.Map;

import mobileads.InitCompleteListener;

/**
 * Told once the ads SDK has started; the app asks for its ads itself, so nothing waits on this.
 */
public final class AdsReadyListener implements InitCompleteListener {
    @Override
    public void onInitializationComplete(Map<String, Boolean> status) {
    }
}
