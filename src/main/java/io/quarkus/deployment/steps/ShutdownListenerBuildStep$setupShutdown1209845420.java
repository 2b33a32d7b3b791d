/*
 * Registers shutdown listeners at startup: a ShutdownRecorder built from the shutdown
 * configuration receives a two-element list holding a new ShutdownReadinessListener followed by
 * the object stored under proxykey136.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Startup task for ShutdownListenerBuildStep.setupShutdown.
 */
public class ShutdownListenerBuildStep$setupShutdown1209845420 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        ShutdownRecorder recorder = new ShutdownRecorder(Config.ShutdownConfig);
        // The list is raw and the context value is added as a plain Object, so nothing here checks
        // that it is a listener; the initial capacity matches the two entries.
        List listeners_ = new ArrayList<>(2);

        ShutdownReadinessListener readinessListener = new ShutdownReadinessListener();
        listeners_.add(readinessListener);

        Object shutdownListener_ = startupContext.getValue("proxykey136");
        listeners_.add(shutdownListener_);
        recorder.setListeners(listeners_);

    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
