// Stand-in for the shrinker's equality of unboxed enums (ordinal + 1, 0 for null).
package enums;

public final class EnumOrdinals {
    public static boolean same(int a, int b) {
        return a == b;
    }
}
