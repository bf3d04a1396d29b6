// Stand-in for an analytics SDK component captured by a task; only held.
package measurement;

public class MeasurementComponent {
}
