// Stand-in for the consent SDK's merged request tasks; kind 7 is the consent-info update request.
package tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentComponents;
import consent.ConsentInfoUpdateFailureListener;
import consent.ConsentInfoUpdateSuccessListener;
import consent.ErrorInfo;

import consentparams.ConsentParameters;

public class IndexedTask implements Runnable {
    /** Test hook: the error the next update request answers with; null means the update succeeds. */
    public static ErrorInfo failure;

    public final ConsentInfoUpdateSuccessListener success;
    public final ConsentInfoUpdateFailureListener failed;
    public final int kind;

    public IndexedTask(ConsentComponents components, Activity activity, ConsentParameters parameters,
                       ConsentInfoUpdateSuccessListener success, ConsentInfoUpdateFailureListener failed, int kind) {
        this.success = success;
        this.failed = failed;
        this.kind = kind;
    }

    /** Kind 7: asks for the consent update on the caller's (executor) thread, answers on the main looper. */
    @Override
    public void run() {
        // Ignores components, activity, parameters and kind, so no consent information is fetched,
        // as the UMP SDK would do; only failure decides the answer.
        ErrorInfo error = failure;
        failure = null;
        Handler main = new Handler(Looper.getMainLooper());
        if (error != null) {
            main.post(() -> failed.onConsentInfoUpdateFailure(error));
        } else {
            main.post(success::onConsentInfoUpdateSuccess);
        }
    }
}
