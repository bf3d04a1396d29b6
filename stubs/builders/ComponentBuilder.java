// Stand-in for a dependency-injection factory holding the providers of one component set.
package builders;

public final class ComponentBuilder {
    public Object firstComponent;
    public Object firstRef;
    public Object secondRef;
    public Object secondComponent;
    public Object thirdComponent;
    public Object fourthComponent;
    public Object holder;
}
