// Stand-in for a provider reference in a dependency-injection component.
package components;

public interface ComponentRef {
}
