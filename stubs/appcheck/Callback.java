// Stand-in for the realtime database's app-check TokenChangeListener.
package appcheck;

public interface Callback {
    void onAppCheckTokenChanged(String token);
}
