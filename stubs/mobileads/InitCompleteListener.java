// Stand-in for the ads SDK's OnInitializationCompleteListener.
package mobileads;

import java.util.Map;

public interface InitCompleteListener {
    void onInitializationComplete(Map<String, Boolean> status);
}
