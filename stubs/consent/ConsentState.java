// Stand-in for the consent SDK's ConsentInformation.
package consent;

public class ConsentState {
    public final Object lock = new Object();
    public boolean requested;
    public final ConsentComponents components;

    public ConsentState(ConsentComponents components) {
        this.components = components;
    }
}
