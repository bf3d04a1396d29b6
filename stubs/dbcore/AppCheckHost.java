// Stand-in for the realtime database's repo side of app check: its logger and its connection.
package dbcore;

public final class AppCheckHost {
    public final Object logger, tokenManager;

    public AppCheckHost(Object logger, Object tokenManager) {
        this.logger = logger;
        this.tokenManager = tokenManager;
    }
}
