// Stand-in for the ads SDK's AdRequest, made from its builder.
package adrequest;

public class AdLoadRequest {
    public final Object builder;

    public AdLoadRequest(Object builder) {
        this.builder = builder;
    }
}
