/*
 * Finishes the HTTP routing that earlier tasks set up. It publishes a graceful-shutdown handler,
 * mounts the framework router from initializeRouter under /q/ on the main router from
 * preinitializeRouter, and wraps the CORS, authentication and authorization handlers as filters.
 * Everything then goes to finalizeRouter with the Vert.x supplier, the Mutiny router and the
 * executor, so this task must run after the tasks whose keys it reads.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filter;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxyArgs) {
        HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration runtimeConfig = Config.HttpConfiguration;
        RuntimeValue<HttpConfiguration> runtimeValue = new RuntimeValue<>(runtimeConfig);
        VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, runtimeValue);
        // The handler is stored under proxykey136 first and read back by key as the
        // GracefulShutdownFilter argument below, so that cast must match what
        // createGracefulShutdownHandler returns.
        context.putValue("proxykey136", recorder.createGracefulShutdownHandler());
        RuntimeValue<io.vertx.ext.web.Router> mainRouter = (RuntimeValue<io.vertx.ext.web.Router>) context.getValue(
                "proxykey61");
        RuntimeValue<io.vertx.ext.web.Router> frameworkRouter = (RuntimeValue<io.vertx.ext.web.Router>) context.getValue(
                "proxykey134");
        // Both routers come from keys that preinitializeRouter and initializeRouter stored; the
        // framework router is handed to mountFrameworkRouter with this root path.
        String frameworkRootPath = "/q/";
        recorder.mountFrameworkRouter(mainRouter, frameworkRouter, frameworkRootPath);
        // Capacity 3 matches the three filters added below; each SimpleFilter gets a handler read
        // by key and its own priority: CORS 300, authentication 200, authorization 100.
        List<Filter> filterList = new ArrayList<>(3);
        Filters.SimpleFilter corsFilter = new Filters.SimpleFilter();
        corsFilter.setHandler((Handler) context.getValue("proxykey29"));
        corsFilter.setPriority(300);
        filterList.add(corsFilter);
        Filters.SimpleFilter authenticationFilter = new Filters.SimpleFilter();
        authenticationFilter.setHandler((Handler) context.getValue("proxykey50"));
        authenticationFilter.setPriority(200);
        filterList.add(authenticationFilter);
        Filters.SimpleFilter authorizationFilter = new Filters.SimpleFilter();
        authorizationFilter.setHandler((Handler) context.getValue("proxykey51"));
        authorizationFilter.setPriority(100);
        filterList.add(authorizationFilter);
        LiveReloadConfig liveReloadConfig = Config.LiveReloadConfig;
        ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        // The literals fix this build: an empty Optional, root path "/", NORMAL mode, false and
        // null. proxykey61 is read again, so the main router passed is the one the framework
        // router was mounted on above.
        recorder.finalizeRouter(
                (BeanContainer) context.getValue("proxykey122"),
                (Consumer) context.getValue("proxykey129"),
                filterList,
                (Supplier) context.getValue("proxykey57"),
                liveReloadConfig,
                Optional.empty(),
                (RuntimeValue) context.getValue("proxykey61"),
                (RuntimeValue) context.getValue("proxykey69"),
                "/",
                LaunchMode.NORMAL,
                false,
                null,
                (GracefulShutdownFilter) context.getValue("proxykey136"),
                shutdownConfig,
                (Executor) context.getValue("proxykey47"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
