/*
 * Tests two TypedHolder behaviours. The first is the rule for whether a response may be cached,
 * judged from its status code, its caching headers and the request's own Cache-Control. The second
 * is removing an in-flight call from the queue held in secondary.
 */
package app.dispatch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import http.Call;
import http.CacheControl;
import http.HttpRequest;
import http.HttpResponse;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TypedHolderHttpTest {

    @Test
    public void cacheRuleReadsCodeAndCacheControl() {
        HttpRequest request = new HttpRequest(new HashMap<>());
        assertTrue(TypedHolder.isResponseCacheable(new HttpResponse(200, Map.of("cache-control", "max-age=60")), request));
        // The first check parses the request's Cache-Control and stores it on the request; the
        // later assertSame shows that further checks reuse that same object.
        CacheControl parsed = request.cacheControl;
        assertNotNull(parsed);
        // A bare 302 is not cacheable, but private or an Expires date makes a 302 or 307
        // cacheable. Header names match whatever their case. A 500 is refused even when public,
        // and no-store refuses even a 200.
        assertFalse(TypedHolder.isResponseCacheable(new HttpResponse(302, Map.of()), request));
        assertTrue(TypedHolder.isResponseCacheable(new HttpResponse(302, Map.of("Cache-Control", "private")), request));
        assertTrue(TypedHolder.isResponseCacheable(new HttpResponse(307, Map.of("Expires", "Thu, 01 Jan 2099 00:00:00 GMT")), request));
        assertFalse(TypedHolder.isResponseCacheable(new HttpResponse(500, Map.of("Cache-Control", "public")), request));
        assertFalse(TypedHolder.isResponseCacheable(new HttpResponse(200, Map.of("Cache-Control", "public, no-store")), request));
        assertSame(parsed, request.cacheControl);

        // The request's own no-store, written here in mixed case, makes an otherwise public 200
        // response uncacheable.
        HttpRequest noStore = new HttpRequest(Map.of("Pragma", "no-cache", "Cache-Control", "max-age=0, No-Store"));
        assertFalse(TypedHolder.isResponseCacheable(new HttpResponse(200, Map.of("Cache-Control", "public, max-age=60")), noStore));
    }

    @Test
    public void removingACallTwiceThrows() {
        TypedHolder dispatcher = new TypedHolder(13);
        Call call = new Call();
        ((ArrayDeque) dispatcher.secondary).add(call);
        dispatcher.removeInFlightCall(call);
        assertTrue(((ArrayDeque) dispatcher.secondary).isEmpty());
        assertThrows(AssertionError.class, () -> dispatcher.removeInFlightCall(call));
    }
}
