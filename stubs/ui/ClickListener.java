// Stand-in for a dependency-injection Provider: builds the component set.
package ui;

public interface ClickListener {
    Object createComponents();
}
