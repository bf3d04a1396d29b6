// Stand-in for the Firebase interop token provider (app check / auth).
package interop;

public interface InteropComponent {
}
