/*
 * Registers static synthetic bean suppliers at startup. The messaging context from proxykey114 and
 * the object under proxykey40 are put in a map under their bean identifier strings and passed to
 * initStaticSupplierBeans. The reactive messaging task that fills proxykey114 must run before this
 * one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Startup task for SyntheticBeansProcessor.initStatic.
 */
public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        ArcRecorder recorder = new ArcRecorder();
        // Entries are put into a HashMap, so iterating the map yields no fixed order between the
        // two entries.
        Map staticSuppliers_ = new HashMap<>();
        Object messagingContext = startupContext.getValue("proxykey114");
        staticSuppliers_.put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", messagingContext);
        Object resteasyConfigSupport = startupContext.getValue("proxykey40");
        staticSuppliers_.put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", resteasyConfigSupport);
        recorder.initStaticSupplierBeans(staticSuppliers_);

    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
