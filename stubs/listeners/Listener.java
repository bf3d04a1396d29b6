// Stand-in for the listener type a lock-guarded holder swaps; nothing is called on it.
package listeners;

public interface Listener {
}
