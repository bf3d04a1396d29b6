// Stand-in for the wall clock of the event transport.
package core;

public final class DefaultClock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
