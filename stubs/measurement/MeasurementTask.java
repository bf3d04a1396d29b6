// Stand-in for the analytics SDK's worker-thread task owner; only held.
package measurement;

public class MeasurementTask {
}
