// Stand-in for the realtime database's CustomClassMapper: a snapshot value as the asked class (numbers to Integer).
package encoding;

public final class CustomClassMapper {
    public static Object convertToCustomClass(Object value, Class type) {
        // Unlike the database mapper, numbers beyond int range give no error.
        if (type == Integer.class && value instanceof Number) return ((Number) value).intValue();
        return type.cast(value);
    }
}
