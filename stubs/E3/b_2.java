// Stand-in for the realtime database's CustomClassMapper: a snapshot value as the asked class (numbers to Integer).
package E3;

public final class b_2 {
    public static Object b(Object value, Class type) {
        if (type == Integer.class && value instanceof Number) return ((Number) value).intValue();
        return type.cast(value);
    }
}
