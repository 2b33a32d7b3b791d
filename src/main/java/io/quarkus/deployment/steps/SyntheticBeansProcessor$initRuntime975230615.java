/*
 * Registers runtime synthetic bean suppliers at startup. It first wraps the RuntimeValues stored
 * under proxykey61 and proxykey69 in suppliers, stored under proxykey116 and proxykey117. It then
 * gathers eleven context values into a map keyed by bean identifier strings and passes the map to
 * initRuntimeSupplierBeans. The map reads values put by other tasks, such as the managed executor
 * under proxykey55 and the OpenAPI filter supplier under proxykey72, so those tasks must run
 * first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Startup task for SyntheticBeansProcessor.initRuntime.
 */
public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        ArcRecorder recorder = new ArcRecorder();
        // These two puts must come before the map is built, because proxykey116 and proxykey117
        // are read back below as the Router and Mutiny Router entries.
        startupContext.putValue("proxykey116", recorder.createSupplier((RuntimeValue) startupContext.getValue("proxykey61")));
        startupContext.putValue("proxykey117", recorder.createSupplier((RuntimeValue) startupContext.getValue("proxykey69")));
        // Each key is a fixed string made of a type name with dots written as underscores plus a
        // suffix, and is passed through unchanged; each value is stored as a plain Object without
        // a cast.
        Map runtimeSuppliers_ = new HashMap<>();
        Object eventLoopGroup = startupContext.getValue("proxykey59");
        runtimeSuppliers_.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", eventLoopGroup);
        Object vertx = startupContext.getValue("proxykey57");
        runtimeSuppliers_.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", vertx);
        Object mutinyRouter = startupContext.getValue("proxykey117");
        runtimeSuppliers_.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", mutinyRouter);
        Object oasFilter = startupContext.getValue("proxykey72");
        runtimeSuppliers_.put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c", oasFilter);
        Object managedExecutor = startupContext.getValue("proxykey55");
        runtimeSuppliers_.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", managedExecutor);
        Object router = startupContext.getValue("proxykey116");
        runtimeSuppliers_.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", router);
        Object basicAuthenticationMechanism = startupContext.getValue("proxykey31");
        runtimeSuppliers_.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", basicAuthenticationMechanism);
        // The raw command-line arguments sit under a named key rather than a numbered one and are
        // registered under a java.lang.Object key.
        Object commandLineArgs = startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        runtimeSuppliers_.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", commandLineArgs);
        // The two EventLoopGroup entries come from different keys, proxykey59 and proxykey58, and
        // their map keys differ only in the suffix.
        Object eventLoopGroup2 = startupContext.getValue("proxykey58");
        runtimeSuppliers_.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", eventLoopGroup2);
        Object tenantConfigBean = startupContext.getValue("proxykey68");
        runtimeSuppliers_.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", tenantConfigBean);
        Object userInfoCache = startupContext.getValue("proxykey66");
        runtimeSuppliers_.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", userInfoCache);
        recorder.initRuntimeSupplierBeans(runtimeSuppliers_);

    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
