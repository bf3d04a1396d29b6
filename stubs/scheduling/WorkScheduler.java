// Stand-in for datatransport's injected package-name provider.
package scheduling;

public interface WorkScheduler extends inject.Provider<String> {
}
