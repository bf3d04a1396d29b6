// Stand-in for the ads SDK's FullScreenContentCallback.
package adsdk;

public abstract class FullScreenCallback {
    public void notifyAdClosed() {
    }

    public void notifyAdFailedToShow() {
    }

    public void notifyAdOpened() {
    }
}
