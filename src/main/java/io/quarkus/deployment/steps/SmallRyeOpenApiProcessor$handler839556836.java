/*
 * Prepares the OpenAPI endpoint at startup. An OpenApiRecorder built around the HTTP configuration
 * produces two results. The first is an automatic security filter supplier, stored under
 * proxykey72 and read by the runtime synthetic beans task. The second is a handler built from the
 * OpenAPI runtime config, stored under proxykey74.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

/**
 * Startup task for SmallRyeOpenApiProcessor.handler.
 */
public class SmallRyeOpenApiProcessor$handler839556836 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        HttpConfiguration httpConfiguration_ = Config.HttpConfiguration;
        // The HTTP configuration is wrapped in a RuntimeValue because that is the form the
        // recorder's constructor takes.
        RuntimeValue<HttpConfiguration> httpConfigurationValue_ = new RuntimeValue<>(
                httpConfiguration_);
        OpenApiRecorder recorder = new OpenApiRecorder(httpConfigurationValue_);

        startupContext.putValue("proxykey72", recorder.autoSecurityFilterSupplier(null));
        startupContext.putValue("proxykey74", recorder.handler(Config.OpenApiRuntimeConfig));

    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
