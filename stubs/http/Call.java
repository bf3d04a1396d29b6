// Stand-in for OkHttp's Call: the dispatcher tracks it by identity.
package http;

public class Call {
}
