// Stand-in for the consent SDK's ConsentRequestParameters (the stand-in reads none of them).
package consentparams;

public class ConsentParameters {
    public ConsentParameters(int underAgeTag) {
    }
}
