// Stand-in for the state holder of a dependency-injection component.
package state;

public interface Holder {
}
