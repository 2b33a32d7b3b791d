/*
 * Describes the application's messaging methods at startup and turns them into a messaging
 * context. Four QuarkusMediatorConfiguration objects are filled in turn. Three are subscribers,
 * each reading one incoming channel through a handleMessage method that takes a Message. The
 * fourth is a publisher whose getEventPublisher method feeds an outgoing channel. The list of
 * four, with empty emitter, subscriber and publisher lists, goes to createContext, and the result
 * is stored under proxykey114 for the static synthetic beans task. Every class is loaded through
 * the thread's context class loader, so one missing class stops the whole step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;

import java.util.ArrayList;
import java.util.List;

/**
 * Startup task for SmallRyeReactiveMessagingProcessor.build.
 */
public class SmallRyeReactiveMessagingProcessor$build1403496486 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] values) {
        // Class.forName throws checked exceptions; the catch rethrows them unchanged through
        // rethrow so deploy_0 needs no throws clause.
        try {
            SmallRyeReactiveMessagingRecorder recorder = new SmallRyeReactiveMessagingRecorder();
            List mediatorConfigurations_;
            List emitterConfigurations_;
            List channelSubscribers_;
            List channelPublishers_;
            // Initial capacity 4 matches the four mediator configurations added below; ArrayList
            // would still grow if more were added.
            mediatorConfigurations_ = new ArrayList<>(4);

            io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration qmc = new io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration();

            // The channel name is added to the list returned by getIncoming rather than set; the
            // publisher below uses setOutgoing instead.
            qmc.getIncoming().add("trusty-explainability-result");
            java.lang.Class[] incomingParamTypes_ = new java.lang.Class[1];
            // Class.forName with initialize set to true loads and initializes the class through
            // the context class loader; the single entry records that handleMessage takes one
            // Message argument.
            java.lang.Class messageType = java.lang.Class.forName(
                    "org.eclipse.microprofile.reactive.messaging.Message", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            incomingParamTypes_[0] = messageType;
            qmc.setParameterTypes(incomingParamTypes_);

            // Shape, Production, Consumption and Acknowledgment are given by name through valueOf,
            // which throws IllegalArgumentException if a name matches no constant; that exception
            // also passes out through the catch below.
            qmc.setShape(io.smallrye.reactive.messaging.Shape.valueOf("SUBSCRIBER"));

            // Production NONE pairs with the SUBSCRIBER shape: this method only consumes, and
            // Consumption MESSAGE below records that it receives whole Message objects.
            qmc.setProduction(io.smallrye.reactive.messaging.MediatorConfiguration.Production.valueOf("NONE"));

            // String is recorded as the ingested payload type, separately from the Message
            // parameter type set above.
            java.lang.Class payloadType = java.lang.Class.forName(
                    "java.lang.String", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            qmc.setIngestedPayloadType(payloadType);
            qmc.setMethodName("handleMessage");
            qmc.setConsumption(io.smallrye.reactive.messaging.MediatorConfiguration.Consumption.valueOf("MESSAGE"));
            // All four configurations use the same flags here: no builder types, not blocking, and
            // blocking execution not ordered.
            qmc.setUseBuilderTypes(false);
            qmc.setBlocking(false);
            // The invoker class name joins the consumer class, the method name and a fixed suffix;
            // if no such class is found, forName throws ClassNotFoundException, which the catch
            // rethrows.
            java.lang.Class invokerClass_ = java.lang.Class.forName(
                    "org.kie.kogito.trusty.service.common.messaging.incoming.ExplainabilityResultConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e",
                    true, java.lang.Thread.currentThread().getContextClassLoader());
            qmc.setInvokerClass(invokerClass_);
            qmc.setBlockingExecutionOrdered(false);
            // Each of the four configurations carries a distinct bean id string.
            qmc.setBeanId("3534b193c3c7138938692e04ced476afe3732ec4");

            // The method returns a CompletionStage, and the acknowledgment strategy set below is
            // MANUAL, as it is for the other two subscribers.
            java.lang.Class returnType_ = java.lang.Class.forName(
                    "java.util.concurrent.CompletionStage", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            qmc.setReturnType(returnType_);

            qmc.setAcknowledgment(org.eclipse.microprofile.reactive.messaging.Acknowledgment.Strategy.valueOf("MANUAL"));

            // Adding to the list is what makes this configuration reach createContext; a
            // configuration filled in but not added would be left out.
            mediatorConfigurations_.add(qmc);

            // The second subscriber repeats the first one's settings for another incoming channel,
            // with its own invoker class and bean id.
            io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration qmc_2 = new io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration();

            qmc_2.getIncoming().add("kogito-tracing-decision");
            java.lang.Class[] incomingParamTypes_2 = new java.lang.Class[1];
            java.lang.Class messageType2 = java.lang.Class.forName(
                    "org.eclipse.microprofile.reactive.messaging.Message", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            incomingParamTypes_2[0] = messageType2;
            qmc_2.setParameterTypes(incomingParamTypes_2);

            qmc_2.setShape(io.smallrye.reactive.messaging.Shape.valueOf("SUBSCRIBER"));

            qmc_2.setProduction(io.smallrye.reactive.messaging.MediatorConfiguration.Production.valueOf("NONE"));

            java.lang.Class payloadType2 = java.lang.Class.forName(
                    "java.lang.String", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            qmc_2.setIngestedPayloadType(payloadType2);
            qmc_2.setMethodName("handleMessage");
            qmc_2.setConsumption(io.smallrye.reactive.messaging.MediatorConfiguration.Consumption.valueOf("MESSAGE"));
            qmc_2.setUseBuilderTypes(false);
            qmc_2.setBlocking(false);
            java.lang.Class invokerClass_2 = java.lang.Class.forName(
                    "org.kie.kogito.trusty.service.common.messaging.incoming.TraceEventConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e",
                    true, java.lang.Thread.currentThread().getContextClassLoader());
            qmc_2.setInvokerClass(invokerClass_2);
            qmc_2.setBlockingExecutionOrdered(false);
            qmc_2.setBeanId("3c659b624b31ba419007b1f6e9a5eb804811a908");

            java.lang.Class returnType_2 = java.lang.Class.forName(
                    "java.util.concurrent.CompletionStage", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            qmc_2.setReturnType(returnType_2);

            qmc_2.setAcknowledgment(org.eclipse.microprofile.reactive.messaging.Acknowledgment.Strategy.valueOf("MANUAL"));

            mediatorConfigurations_.add(qmc_2);

            // The third subscriber follows the same pattern for a third incoming channel, again
            // with its own invoker class and bean id.
            io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration qmc_3 = new io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration();

            qmc_3.getIncoming().add("kogito-tracing-model");
            java.lang.Class[] incomingParamTypes_3 = new java.lang.Class[1];
            java.lang.Class messageType3 = java.lang.Class.forName(
                    "org.eclipse.microprofile.reactive.messaging.Message", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            incomingParamTypes_3[0] = messageType3;
            qmc_3.setParameterTypes(incomingParamTypes_3);

            qmc_3.setShape(io.smallrye.reactive.messaging.Shape.valueOf("SUBSCRIBER"));

            qmc_3.setProduction(io.smallrye.reactive.messaging.MediatorConfiguration.Production.valueOf("NONE"));

            java.lang.Class payloadType3 = java.lang.Class.forName(
                    "java.lang.String", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            qmc_3.setIngestedPayloadType(payloadType3);
            qmc_3.setMethodName("handleMessage");
            qmc_3.setConsumption(io.smallrye.reactive.messaging.MediatorConfiguration.Consumption.valueOf("MESSAGE"));
            qmc_3.setUseBuilderTypes(false);
            qmc_3.setBlocking(false);
            java.lang.Class invokerClass_3 = java.lang.Class.forName(
                    "org.kie.kogito.trusty.service.common.messaging.incoming.ModelEventConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e",
                    true, java.lang.Thread.currentThread().getContextClassLoader());
            qmc_3.setInvokerClass(invokerClass_3);
            qmc_3.setBlockingExecutionOrdered(false);
            qmc_3.setBeanId("1e28149d571bf3b5e4c912edb4e97e92b7b25a87");

            java.lang.Class returnType_3 = java.lang.Class.forName(
                    "java.util.concurrent.CompletionStage", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            qmc_3.setReturnType(returnType_3);

            qmc_3.setAcknowledgment(org.eclipse.microprofile.reactive.messaging.Acknowledgment.Strategy.valueOf("MANUAL"));

            mediatorConfigurations_.add(qmc_3);

            // The fourth configuration is named qmc_5 and is the only publisher: it names an
            // outgoing channel, takes no parameters and produces a stream of payloads.
            io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration qmc_5 = new io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration();

            qmc_5.setOutgoing("trusty-explainability-request");
            // A zero-length parameter array records that getEventPublisher takes no arguments;
            // unlike the subscribers, no ingested payload type is set.
            java.lang.Class[] paramTypes_5 = new java.lang.Class[0];
            qmc_5.setParameterTypes(paramTypes_5);

            qmc_5.setShape(io.smallrye.reactive.messaging.Shape.valueOf("PUBLISHER"));

            qmc_5.setProduction(
                    io.smallrye.reactive.messaging.MediatorConfiguration.Production.valueOf("STREAM_OF_PAYLOAD"));

            qmc_5.setMethodName("getEventPublisher");
            // Consumption NONE pairs with the PUBLISHER shape, the reverse of the subscribers'
            // Production NONE.
            qmc_5.setConsumption(io.smallrye.reactive.messaging.MediatorConfiguration.Consumption.valueOf("NONE"));
            qmc_5.setUseBuilderTypes(false);
            qmc_5.setBlocking(false);
            java.lang.Class invokerClass_5 = java.lang.Class.forName(
                    "org.kie.kogito.trusty.service.common.messaging.outgoing.ExplainabilityRequestProducer_SmallRyeMessagingInvoker_getEventPublisher_900018c9df90a8fd0913296f1e6ec84b55d4844e",
                    true, java.lang.Thread.currentThread().getContextClassLoader());
            qmc_5.setInvokerClass(invokerClass_5);
            qmc_5.setBlockingExecutionOrdered(false);
            qmc_5.setBeanId("5f7226188a0ab485cf6c7173e969c9ecff5f85f3");

            // The return type is the Reactive Streams Publisher, in line with the PUBLISHER shape
            // and STREAM_OF_PAYLOAD production.
            java.lang.Class returnType_5 = java.lang.Class.forName(
                    "org.reactivestreams.Publisher", true,
                    java.lang.Thread.currentThread().getContextClassLoader());
            qmc_5.setReturnType(returnType_5);

            // POST_PROCESSING differs from the MANUAL strategy used by all three subscribers.
            qmc_5.setAcknowledgment(
                    org.eclipse.microprofile.reactive.messaging.Acknowledgment.Strategy.valueOf("POST_PROCESSING"));

            mediatorConfigurations_.add(qmc_5);

            // Emitters, channel subscribers and channel publishers are passed as empty lists, not
            // null, so createContext always gets four lists even though only the mediator list has
            // entries.
            emitterConfigurations_ = new ArrayList<>();
            channelSubscribers_ = new ArrayList<>();
            channelPublishers_ = new ArrayList<>();
            Object contextSupplier_ = recorder.createContext(mediatorConfigurations_, emitterConfigurations_,
                    channelSubscribers_, channelPublishers_);
            // The static synthetic beans task reads this context from proxykey114, so it must run
            // after this task.
            startupContext.putValue("proxykey114", contextSupplier_);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }

    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown unchanged; the RuntimeException return type lets callers write throw
        // rethrow(...), and no value is ever returned.
        throw (T) thrown;
    }

}
