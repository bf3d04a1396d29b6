// Stand-in for the consent SDK's OnConsentInfoUpdateFailureListener.
package consent;

public interface ConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(consent.ErrorInfo error);
}
