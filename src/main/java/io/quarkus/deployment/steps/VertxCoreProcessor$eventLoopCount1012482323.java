/*
 * Works out the event-loop thread count from the Vert.x configuration and stores the recorder's
 * result under proxykey36, where the openSocket task reads it as a Supplier of Integer when
 * starting the server.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxyArgs) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        // The configuration comes from the static Config holder, not the context, so this task
        // depends on no earlier task.
        VertxConfiguration vertxConfiguration = Config.VertxConfiguration;
        context.putValue("proxykey36", recorder.calculateEventLoopThreads(vertxConfiguration));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
