/*
 * Boots the program in two phases on one StartupContext. The static block forces the configuration
 * to load, sets up logging and context propagation, builds the Arc container, and then runs the
 * static steps. doStart stores values under fixed proxykey names, runs fourteen tasks in array
 * order, and starts Messaging only after every task has finished. doStop closes the context, and
 * the tests read values that the tasks stored in it.
 */
package io.quarkus.runner;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.SecurityProcessor$gatherSecurityChecks364299317;
import io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown1209845420;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build1300494616;
import io.quarkus.deployment.steps.SmallRyeOpenApiProcessor$handler839556836;
import io.quarkus.deployment.steps.SmallRyeReactiveMessagingProcessor$build1403496486;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.deployment.steps.VertxCoreProcessor$build1776260624;
import io.quarkus.deployment.steps.VertxCoreProcessor$createVertxThreadFactory1036986175;
import io.quarkus.deployment.steps.VertxCoreProcessor$eventLoopCount1012482323;
import io.quarkus.deployment.steps.VertxHttpProcessor$cors1355075351;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter1136011590;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter1092737031;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket1866188241;
import io.quarkus.deployment.steps.VertxHttpProcessor$preinitializeRouter1141331088;
import io.quarkus.deployment.steps.VertxProcessor$build609260703;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;
import java.util.logging.Handler;

import org.eclipse.microprofile.context.spi.ContextManagerExtension;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;

import standin.Messaging;
import standin.RestLayer;
import standin.SignIn;

/**
 * The application: runs the static-init tasks once, when this class loads, and the runtime tasks on
 * start, all on one StartupContext, which is closed on stop.
 */
public class ApplicationImpl extends Application {

    /**
     * Shared by the static block, doStart, doStop and the tests, which read entries such as
     * proxykey47 and proxykey57 from it.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        // Start point for the startup time printed at the end of doStart.
        Timing.staticInitStarted(false);
        // Loads Config first, so its static block registers the SmallRyeConfig before any recorder
        // below reads configuration.
        Config.ensureInitialized();
        // Gives the delayed log handler a default handler, so logging has an output from here on.
        InitialConfigurator.DELAYED_HANDLER.setHandlers(new Handler[] { InitialConfigurator.createDefaultHandler() });
        STARTUP_CONTEXT = new StartupContext();
        // Done before the container is built, with every ThreadContextProvider and
        // ContextManagerExtension that ServiceLoader finds.
        new SmallRyeContextPropagationRecorder().configureStaticInit(load(ThreadContextProvider.class),
                load(ContextManagerExtension.class));
        try {
            ArcRecorder arcRecorder = new ArcRecorder();
            // The container is given the ShutdownContext held in the startup context, the same
            // context that doStop closes.
            ArcContainer container = arcRecorder.initContainer(
                    (ShutdownContext) STARTUP_CONTEXT.getValue("io.quarkus.runtime.ShutdownContext"), null);
            // Kept under proxykey122 for the steps and tasks that follow.
            STARTUP_CONTEXT.putValue("proxykey122", arcRecorder.initBeanContainer(container, List.of()));
        } catch (Exception e) {
            // Wrapping the failure makes the class fail to load, so any later use of
            // ApplicationImpl in this JVM throws NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
        // The static steps run only after the container exists, in this order.
        new SecurityProcessor$gatherSecurityChecks364299317().deploy(STARTUP_CONTEXT);
        new SmallRyeReactiveMessagingProcessor$build1403496486().deploy(STARTUP_CONTEXT);
        STARTUP_CONTEXT.putValue("proxykey40", new HibernateValidatorRecorder().resteasyConfigSupportSupplier(false));
        new SyntheticBeansProcessor$initStatic1190120725().deploy(STARTUP_CONTEXT);
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Gathers every provider of the type that ServiceLoader finds, in discovery order; the list is
     * empty when there are none.
     */
    private static <T> List<T> load(Class<T> type) {
        List<T> found = new ArrayList<>();
        ServiceLoader.load(type).forEach(found::add);
        return found;
    }

    @Override
    protected void doStart(String[] args) {
        // Stored before any task runs.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // Each of these values is put before the task loop, so all of them are present for every
        // task.
        STARTUP_CONTEXT.putValue("proxykey27", new VertxCoreRecorder().executionContextHandler());
        STARTUP_CONTEXT.putValue("proxykey31",
                new HttpSecurityRecorder(new RuntimeValue<>(Config.HttpConfiguration), Config.HttpBuildTimeConfig)
                        .setupBasicAuth(Config.HttpBuildTimeConfig));
        STARTUP_CONTEXT.putValue("proxykey50", SignIn.passOn());
        STARTUP_CONTEXT.putValue("proxykey51", SignIn.passOn());
        STARTUP_CONTEXT.putValue("proxykey66", SignIn.empty());
        STARTUP_CONTEXT.putValue("proxykey68", SignIn.empty());
        STARTUP_CONTEXT.putValue("proxykey132", RestLayer.notFound());
        // Tasks run in array order on the shared context. The thread factory and executor come
        // before Vert.x itself, and the router stages, the OpenAPI handler and the synthetic beans
        // come before finalizeRouter. openSocket is last, so the port opens only once all routes
        // are in place.
        StartupTask[] tasks = {
                new VertxCoreProcessor$createVertxThreadFactory1036986175(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new VertxCoreProcessor$eventLoopCount1012482323(),
                new SmallRyeContextPropagationProcessor$build1300494616(),
                new VertxCoreProcessor$build1776260624(),
                new VertxProcessor$build609260703(),
                new VertxHttpProcessor$cors1355075351(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new SmallRyeOpenApiProcessor$handler839556836(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new ShutdownListenerBuildStep$setupShutdown1209845420(),
                new VertxHttpProcessor$openSocket1866188241(),
        };
        // A task that throws ends the loop, so later tasks, Messaging.start and the timing line
        // never run.
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
        // After the loop, so every task has run before Messaging resolves the messaging context
        // and beans from the container.
        Messaging.start();
        // getImplementationVersion gives null when the package declares no version; the feature
        // list and the prod profile are fixed text.
        Timing.printStartupTime(getName(), null, Application.class.getPackage().getImplementationVersion(),
                "cdi, security, smallrye-context-propagation, smallrye-health, smallrye-openapi, "
                        + "smallrye-reactive-messaging, vertx",
                "prod", false, false);
    }

    @Override
    protected void doStop() {
        // Closing runs what was registered on the context for shutdown; ConfiguredApplicationTest
        // checks that the port is free afterwards.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // Used as the application name in the startup line.
        return "security";
    }
}
