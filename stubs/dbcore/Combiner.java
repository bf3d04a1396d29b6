// Stand-in for a database-core combiner of a resolved value and a request.
package dbcore;

public interface Combiner {
    Object apply(Object resolved, requests.RequestData request);
}
