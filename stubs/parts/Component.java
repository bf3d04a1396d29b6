// Stand-in for one part of a dependency-injection component.
package parts;

public interface Component {
}
