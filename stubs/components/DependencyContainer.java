// Stand-in for the Firebase components ComponentContainer.
package components;

public interface DependencyContainer {
}
