// Stand-in for the consent SDK's ConsentRequestParameters.
package consentparams;

public class ConsentParameters {
    /** Under-age-of-consent tag: 0 = not tagged. */
    public final int underAgeTag;

    public ConsentParameters(int underAgeTag) {
        this.underAgeTag = underAgeTag;
    }
}
