/*
 * Builds the method security checks at startup. One SecurityCheckRecorder makes two roles-allowed,
 * two permit-all, two authenticated and two deny-all checks, and each one is stored in the startup
 * context under its own key. It then stores a builder under proxykey97 and registers eight target
 * methods on it: the no-argument constructor and intercept(InvocationContext) of four interceptor
 * classes. Each method is paired with one of those checks, read back from the context. Finally the
 * builder goes to create. Checks and builder must already be in the context before addMethod reads
 * them back, and the order of statements ensures this.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

/**
 * Startup task for SecurityProcessor.gatherSecurityChecks.
 */
public class SecurityProcessor$gatherSecurityChecks364299317 implements StartupTask {

    /**
     * Records the step name before running deploy_0, then passes the empty array from
     * $quarkus$createArray as values, which deploy_0 does not read.
     */
    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        SecurityCheckRecorder recorder = new SecurityCheckRecorder();

        // Each roles-allowed check gets its own one-element roles array, so the checks under
        // proxykey88 and proxykey89 are built from separate arrays; 88 goes to a constructor entry
        // and 89 to an intercept entry below.
        String[] rolesAllowedCheckRoles = new String[1];
        rolesAllowedCheckRoles[0] = "";
        startupContext.putValue("proxykey88", recorder.rolesAllowed(rolesAllowedCheckRoles));
        String[] rolesAllowedCheckRoles2 = new String[1];
        rolesAllowedCheckRoles2[0] = "";
        startupContext.putValue("proxykey89", recorder.rolesAllowed(rolesAllowedCheckRoles2));
        // permitAll, authenticated and denyAll are each called twice; each pair is split between
        // the constructor entry and the intercept entry of the matching interceptor, as the
        // addMethod calls below show.
        startupContext.putValue("proxykey90", recorder.permitAll());
        startupContext.putValue("proxykey91", recorder.permitAll());
        startupContext.putValue("proxykey92", recorder.authenticated());
        startupContext.putValue("proxykey93", recorder.authenticated());
        startupContext.putValue("proxykey94", recorder.denyAll());
        startupContext.putValue("proxykey95", recorder.denyAll());
        // Every addMethod call and the final create read this builder back from proxykey97, so it
        // must be stored before any of them.
        startupContext.putValue("proxykey97", recorder.newBuilder());

        String targetClassName1 = "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor";
        String[] methodParameterTypes1 = new String[0];
        // Constructors are named <init> with an empty parameter-type array; intercept methods are
        // identified by their single parameter type, given as the fully qualified
        // InvocationContext class name.
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey97"), targetClassName1,
                "<init>", methodParameterTypes1, (SecurityCheck) startupContext.getValue("proxykey88"));
        String targetClassName2 = "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor";
        String[] methodParameterTypes2 = new String[1];
        methodParameterTypes2[0] = "javax.interceptor.InvocationContext";
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey97"), targetClassName2,
                "intercept", methodParameterTypes2, (SecurityCheck) startupContext.getValue("proxykey89"));
        String targetClassName3 = "io.quarkus.security.runtime.interceptor.DenyAllInterceptor";
        String[] methodParameterTypes3 = new String[0];
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey97"), targetClassName3,
                "<init>", methodParameterTypes3, (SecurityCheck) startupContext.getValue("proxykey94"));
        String targetClassName4 = "io.quarkus.security.runtime.interceptor.DenyAllInterceptor";
        String[] methodParameterTypes4 = new String[1];
        methodParameterTypes4[0] = "javax.interceptor.InvocationContext";
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey97"), targetClassName4,
                "intercept", methodParameterTypes4, (SecurityCheck) startupContext.getValue("proxykey95"));
        // For PermitAllInterceptor the intercept entry is registered before the constructor,
        // unlike the other three, but each entry still carries its own check: proxykey91 for
        // intercept and proxykey90 for the constructor.
        String targetClassName5 = "io.quarkus.security.runtime.interceptor.PermitAllInterceptor";
        String[] methodParameterTypes5 = new String[1];
        methodParameterTypes5[0] = "javax.interceptor.InvocationContext";
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey97"), targetClassName5,
                "intercept", methodParameterTypes5, (SecurityCheck) startupContext.getValue("proxykey91"));
        String targetClassName6 = "io.quarkus.security.runtime.interceptor.PermitAllInterceptor";
        String[] methodParameterTypes6 = new String[0];
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey97"), targetClassName6,
                "<init>", methodParameterTypes6, (SecurityCheck) startupContext.getValue("proxykey90"));
        String targetClassName7 = "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor";
        String[] methodParameterTypes7 = new String[0];
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey97"), targetClassName7,
                "<init>", methodParameterTypes7, (SecurityCheck) startupContext.getValue("proxykey92"));
        String targetClassName8 = "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor";
        String[] methodParameterTypes8 = new String[1];
        methodParameterTypes8[0] = "javax.interceptor.InvocationContext";
        recorder.addMethod((RuntimeValue) startupContext.getValue("proxykey97"), targetClassName8,
                "intercept", methodParameterTypes8, (SecurityCheck) startupContext.getValue("proxykey93"));
        // create runs last, after all eight methods have been added to the builder; its return
        // value is not kept.
        recorder.create((RuntimeValue) startupContext.getValue("proxykey97"));

    }

    /**
     * Always returns a new empty array, so deploy_0 receives no positional values.
     */
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

}
