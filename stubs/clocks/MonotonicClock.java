// Stand-in for datatransport's UptimeClock; the event store stand-in does not read it.
package clocks;

public class MonotonicClock {

    public MonotonicClock(int kind) {
    }
}
