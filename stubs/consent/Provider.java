// Stand-in for the consent SDK's internal Provider.
package consent;

public interface Provider {
    Object get();
}
