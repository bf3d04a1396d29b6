// Stand-in for the analytics SDK's safe-to-log wrapper.
package measurement;

public class SafeValue {
    private final Object value;

    SafeValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
