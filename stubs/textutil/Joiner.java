// Stand-in for the library's string-builder helper.
package textutil;

public final class Joiner {
    public static String finish(StringBuilder sb, String value, String tail) {
        return sb.append(value).append(tail).toString();
    }
}
