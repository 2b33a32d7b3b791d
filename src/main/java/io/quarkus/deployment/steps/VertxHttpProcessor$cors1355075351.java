/*
 * Builds the CORS handler from the runtime HTTP configuration and stores it under proxykey29,
 * where finalizeRouter reads it as the handler of the filter with priority 300.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors1355075351 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxyArgs) {
        HttpConfiguration runtimeConfig = Config.HttpConfiguration;
        // The recorder takes the configuration in its constructor, which is why corsHandler needs
        // no arguments.
        CORSRecorder recorder = new CORSRecorder(runtimeConfig);
        context.putValue("proxykey29", recorder.corsHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
