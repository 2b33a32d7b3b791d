package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxyArgs) {
        HttpBuildTimeConfig buildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration runtimeConfig = Config.HttpConfiguration;
        RuntimeValue<HttpConfiguration> runtimeValue = new RuntimeValue<>(runtimeConfig);
        VertxHttpRecorder recorder = new VertxHttpRecorder(buildTimeConfig, runtimeValue);
        context.putValue("proxykey61", recorder.initializeRouter(
                (Supplier<io.vertx.core.Vertx>) context.getValue("proxykey57")));
        // The main router is read back from the key just set, so the Mutiny router is built over
        // that same RuntimeValue.
        context.putValue("proxykey69", recorder.createMutinyRouter(
                (io.quarkus.runtime.RuntimeValue<io.vertx.ext.web.Router>) context.getValue("proxykey61")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {
        };
    }
}
