// Stand-in for the ads SDK's HTTP failure reporter.
package adsupport;

import java.io.IOException;
import java.util.Map;

public interface FailureReporter {
    void report(String label, int code, IOException error, byte[] body, Map headers);
}
