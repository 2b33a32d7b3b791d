package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxyArgs) {
        HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration runtimeConfig = Config.HttpConfiguration;
        RuntimeValue<HttpConfiguration> runtimeValue = new RuntimeValue<>(runtimeConfig);
        VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, runtimeValue);
        // This uses the same Vert.x supplier as preinitializeRouter but yields a separate router;
        // storing it first lets every addRoute below read it back from the context.
        context.putValue("proxykey134", recorder.initializeRouter(
                (Supplier<io.vertx.core.Vertx>) context.getValue("proxykey57")));
        // Each of the six health routes pairs a path with its own new SmallRye handler and is
        // registered as BLOCKING; none sets an order, unlike the two routes at the end.
        BasicRoute healthRoute = new BasicRoute();
        healthRoute.setPath("/health");
        SmallRyeHealthHandler healthHandler = new SmallRyeHealthHandler();
        // HandlerType.valueOf looks the constant up by name, so a misspelled name throws
        // IllegalArgumentException when this task runs.
        recorder.addRoute((io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey134"), healthRoute,
                healthHandler, io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        BasicRoute livenessRoute = new BasicRoute();
        livenessRoute.setPath("/health/live");
        SmallRyeLivenessHandler livenessHandler = new SmallRyeLivenessHandler();
        recorder.addRoute((io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey134"), livenessRoute,
                livenessHandler, io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        BasicRoute readinessRoute = new BasicRoute();
        readinessRoute.setPath("/health/ready");
        SmallRyeReadinessHandler readinessHandler = new SmallRyeReadinessHandler();
        recorder.addRoute((io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey134"), readinessRoute,
                readinessHandler, io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        BasicRoute groupRoute = new BasicRoute();
        groupRoute.setPath("/health/group");
        SmallRyeHealthGroupHandler groupHandler = new SmallRyeHealthGroupHandler();
        recorder.addRoute((io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey134"), groupRoute,
                groupHandler, io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        BasicRoute wellnessRoute = new BasicRoute();
        wellnessRoute.setPath("/health/well");
        SmallRyeWellnessHandler wellnessHandler = new SmallRyeWellnessHandler();
        recorder.addRoute((io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey134"), wellnessRoute,
                wellnessHandler, io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        BasicRoute startedRoute = new BasicRoute();
        startedRoute.setPath("/health/started");
        SmallRyeStartupHandler startupHandler = new SmallRyeStartupHandler();
        recorder.addRoute((io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey134"), startedRoute,
                startupHandler, io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        // All four OpenAPI paths share the one handler stored under proxykey74 by an earlier task;
        // /openapi is BLOCKING, while the .json, .yaml and .yml paths are NORMAL.
        BasicRoute openApiRoute = new BasicRoute();
        openApiRoute.setPath("/openapi");
        recorder.addRoute((io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey134"), openApiRoute,
                (io.vertx.core.Handler) context.getValue("proxykey74"),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        BasicRoute openApiJsonRoute = new BasicRoute();
        openApiJsonRoute.setPath("/openapi.json");
        recorder.addRoute((io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey134"), openApiJsonRoute,
                (io.vertx.core.Handler) context.getValue("proxykey74"),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        BasicRoute openApiYamlRoute = new BasicRoute();
        openApiYamlRoute.setPath("/openapi.yaml");
        recorder.addRoute((io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey134"), openApiYamlRoute,
                (io.vertx.core.Handler) context.getValue("proxykey74"),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        BasicRoute openApiYmlRoute = new BasicRoute();
        openApiYmlRoute.setPath("/openapi.yml");
        recorder.addRoute((io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey134"), openApiYmlRoute,
                (io.vertx.core.Handler) context.getValue("proxykey74"),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        // The root routes go to the main router under proxykey61, not to the framework router, and
        // use the handler under proxykey132.
        BasicRoute rootRoute = new BasicRoute();
        rootRoute.setPath("/");
        // Vert.x tries a route with a higher order after routes with lower orders, so with 10001
        // these two are tried after lower-ordered routes on the main router.
        int routeOrder = 10001;
        rootRoute.setOrder(routeOrder);
        recorder.addRoute((io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey61"), rootRoute,
                (io.vertx.core.Handler) context.getValue("proxykey132"),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        BasicRoute wildcardRoute = new BasicRoute();
        wildcardRoute.setPath("/*");
        wildcardRoute.setOrder(routeOrder);
        recorder.addRoute((io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey61"), wildcardRoute,
                (io.vertx.core.Handler) context.getValue("proxykey132"),
                io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
    }

    /**
     * The array is empty, so deploy passes no proxy arguments to deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
