/*
 * Creates the application's main executor at startup. An ExecutorRecorder built from the
 * thread-pool configuration receives four inputs: the ShutdownContext, the NORMAL launch mode, a
 * thread factory from proxykey44 and a context handler from proxykey27. The result of setupRunTime
 * is stored under proxykey47. The context propagation task reads proxykey47, so this task must run
 * first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

/**
 * Startup task for ThreadPoolSetup.createExecutor.
 */
public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        ThreadPoolConfig runtimeConfig = Config.ThreadPoolConfig;
        ExecutorRecorder recorder = new ExecutorRecorder(runtimeConfig);
        Object shutdown_ = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // The launch mode is the fixed constant NORMAL here, not a value read from the context.
        LaunchMode launchMode = LaunchMode.NORMAL;
        Object threadFactory_ = startupContext.getValue("proxykey44");
        Object contextHandler_ = startupContext.getValue("proxykey27");
        // The casts to ShutdownContext, ThreadFactory and ContextHandler throw ClassCastException
        // if a stored value has another type.
        startupContext.putValue("proxykey47", recorder
                .setupRunTime((ShutdownContext) shutdown_,
                        launchMode,
                        (ThreadFactory) threadFactory_,
                        (ContextHandler) contextHandler_));

    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
