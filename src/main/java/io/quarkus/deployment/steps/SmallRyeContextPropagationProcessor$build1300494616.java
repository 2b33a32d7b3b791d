/*
 * Sets up context propagation at startup. The executor that the thread-pool task stores under
 * proxykey47 is passed, together with the ShutdownContext, to configureRuntime. It is then wrapped
 * as a managed executor and stored under proxykey55. The thread-pool task must run first so that
 * proxykey47 is filled.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

/**
 * Startup task for SmallRyeContextPropagationProcessor.build.
 */
public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
        Object defaultExecutor_ = startupContext.getValue("proxykey47");
        // The ShutdownContext is looked up by its class name as key rather than by a numbered
        // proxy key; the cast below throws ClassCastException if the stored value has another
        // type.
        Object shutdown_ = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureRuntime((ExecutorService) defaultExecutor_,
                (ShutdownContext) shutdown_);
        // The same executor is wrapped as a managed executor; the result
        // under proxykey55 is later read by the runtime synthetic beans task.
        startupContext.putValue("proxykey55",
                recorder.initializeManagedExecutor((ExecutorService) defaultExecutor_));

    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
