/*
 * Stand-in for the sign-in layer (HTTP authentication, authorization and OIDC), which this program
 * does not rebuild. Its filters pass every request on, and its token cache and tenant configuration
 * beans are empty.
 */
package standin;

import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

import java.util.Map;
import java.util.function.Supplier;

public final class SignIn {

    private SignIn() {
    }

    /**
     * The authentication or authorization filter: no sign-in here, so the request goes on.
     */
    public static Handler<RoutingContext> passOn() {
        return RoutingContext::next;
    }

    /**
     * The OIDC token cache or tenant configuration: no tenants, nothing cached.
     */
    public static Supplier<Object> empty() {
        return Map::of;
    }
}
