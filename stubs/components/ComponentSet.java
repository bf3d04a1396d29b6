// Stand-in for a dependency-injection component built from its parts.
package components;

import parts.Component;

import state.Holder;

public final class ComponentSet {
    public static Object DEFAULT = new Object();
    public final Component first;
    public final Component second;
    public final Component third;
    public final Component fourth;
    public final ComponentRef firstRef;
    public final ComponentRef secondRef;
    public final Holder holder;

    public ComponentSet(Component first, Component second, Component third, Component fourth, ComponentRef firstRef, ComponentRef secondRef, Holder holder) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
        this.holder = holder;
    }
}
