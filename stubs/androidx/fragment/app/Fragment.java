// Stand-in for androidx Fragment under its public name; all of it lives in q_2.
package androidx.fragment.app;

public class Fragment extends q_2 {
}
