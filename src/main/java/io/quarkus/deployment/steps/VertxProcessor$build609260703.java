/*
 * Configures Vert.x through the supplier under proxykey57, passing empty codec maps, NORMAL launch
 * mode and the shutdown context. It then stores the result of forceStart on that same supplier
 * under proxykey100. configureVertx is called before forceStart, and both need proxykey57 from the
 * core build task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxyArgs) {
        VertxRecorder recorder = new VertxRecorder();
        // Both maps are raw and empty, so no codec entries are passed by class or by name.
        Map codecByClass = new HashMap<>();
        Map codecByName = new HashMap<>();
        recorder.configureVertx(
                (Supplier<io.vertx.core.Vertx>) context.getValue("proxykey57"),
                codecByClass,
                LaunchMode.NORMAL,
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                codecByName);
        context.putValue("proxykey100",
                recorder.forceStart((Supplier<io.vertx.core.Vertx>) context.getValue("proxykey57")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
