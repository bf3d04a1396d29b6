// Stand-in for the request value a dbcore.Combiner combines with a resolved value.
package requests;

public class RequestData {
}
