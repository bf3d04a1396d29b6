// Stand-in for the analytics SDK's feature flags: each has a default an override may replace.
package measurement;

public class Flags {
    public static final Flag TRIGGER_ERROR_CLASSIFICATION = new Flag(Boolean.TRUE);
    public static final Flag TRIGGER_MAX_RETRY_DELAY = new Flag(8);

    public static class Flag {
        public Object value;

        Flag(Object value) {
            this.value = value;
        }

        /** The override when given, else the flag's value. */
        public Object get(Object override) {
            return override != null ? override : value;
        }
    }
}
