// Stand-in for the Firebase components ComponentFactory.
package factories;

public interface ServiceFactory {
    Object create(components.DependencyContainer container);
}
