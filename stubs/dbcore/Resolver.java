// Stand-in for a database-core resolver.
package dbcore;

public interface Resolver {
    Object resolve(Resolver resolver);
}
