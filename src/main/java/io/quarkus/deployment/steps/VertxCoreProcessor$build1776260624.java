/*
 * Configures the core Vert.x instance in NORMAL launch mode with no customizers and publishes
 * three recorder results in the startup context for later tasks. It reads the shutdown context and
 * the executor under proxykey47, so the tasks that store those must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.vertx.core.VertxOptions;

import java.util.ArrayList;
import java.util.List;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxyArgs) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        VertxConfiguration vertxConfiguration = Config.VertxConfiguration;
        List<java.util.function.Consumer<VertxOptions>> customizers = new ArrayList<>();
        LaunchMode launchMode = LaunchMode.NORMAL;
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) context.getValue(
                "io.quarkus.runtime.ShutdownContext");
        // The executor is looked up by key and cast, so an object of another type under proxykey47
        // fails here with ClassCastException.
        java.util.concurrent.ExecutorService executor = (java.util.concurrent.ExecutorService) context.getValue("proxykey47");
        // proxykey57 is what the other tasks here read as a Supplier of Vertx to build routers,
        // start the server and configure codecs, so this task must precede them.
        context.putValue("proxykey57",
                recorder.configureVertx(vertxConfiguration, launchMode, shutdownContext, customizers, executor));
        context.putValue("proxykey58", recorder.mainSupplier());
        context.putValue("proxykey59", recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
