/*
 * Starts the HTTP server by building a VertxHttpRecorder from the build-time and runtime HTTP
 * configuration. It calls startServer with the Vert.x supplier from proxykey57 and the event-loop
 * count supplier from proxykey36, so the core build and eventLoopCount tasks must run first. Any
 * Throwable from the call is rethrown unchecked, so deploy declares no exceptions.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxyArgs) {
        try {
            HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
            HttpConfiguration runtimeConfig = Config.HttpConfiguration;
            RuntimeValue<HttpConfiguration> runtimeValue = new RuntimeValue<>(runtimeConfig);
            VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, runtimeValue);
            // The default route list is new and empty; NORMAL mode and the three boolean literals
            // are fixed for this build.
            List defaultRoutes = new ArrayList<>();
            recorder.startServer(
                    (Supplier<io.vertx.core.Vertx>) context.getValue("proxykey57"),
                    (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                    LaunchMode.NORMAL,
                    false,
                    true,
                    (Supplier<Integer>) context.getValue("proxykey36"),
                    defaultRoutes,
                    false);
        } catch (Throwable undeclared) {
            // Rethrowing the caught object itself keeps its type and stack trace while deploy_0
            // keeps no throws clause.
            throw rethrow(undeclared);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at run time and the original Throwable leaves
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
