// Stand-in for the ads SDK's start-up task, run on one of its executors.
package mobileads;

public class InitRunnable implements Runnable {
    public final AdsInitializer initializer;
    public final int kind;

    public InitRunnable(AdsInitializer initializer, int kind) {
        this.initializer = initializer;
        this.kind = kind;
    }

    @Override
    public void run() {
        initializer.start();
    }
}
