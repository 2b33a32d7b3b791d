/*
 * Creates the Vert.x thread factory for NORMAL launch mode and stores it under proxykey44; it
 * reads nothing from the startup context, so it has no ordering need on other tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxyArgs) {
        VertxCoreRecorder recorder = new VertxCoreRecorder();
        LaunchMode launchMode = LaunchMode.NORMAL;
        context.putValue("proxykey44", recorder.createThreadFactory(launchMode));
    }

    /**
     * The array is empty, so deploy hands deploy_0 a proxyArgs of length zero.
     */
    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
