/*
 * Stand-in for the REST layer, which this source does not hold: every path outside /q/ that reaches
 * it answers 404, naming the path.
 */
package standin;

import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

public final class RestLayer {

    private RestLayer() {
    }

    public static Handler<RoutingContext> notFound() {
        return context -> context.response().setStatusCode(404).end("No resource at " + context.normalizedPath());
    }
}
