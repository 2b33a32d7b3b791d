/*
 * Stand-in for SmallRye's reactive messaging runtime and the broker its channels live on: the full
 * build generates the CDI code that wires the runtime, and no broker is here. It takes the mediator
 * configurations that the messaging task stored, builds each one's invoker over the bean Arc holds
 * under its bean id, hands payloads sent on an incoming channel to the invoker, and collects what the
 * publisher of an outgoing channel emits.
 */
package standin;

import io.quarkus.arc.Arc;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext;
import io.smallrye.mutiny.Multi;
import io.smallrye.reactive.messaging.Invoker;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.microprofile.reactive.messaging.Message;
import org.reactivestreams.Publisher;

public final class Messaging {

    private static final String CONTEXT_ID = "io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c";

    private static final Map<String, Invoker> incoming = new ConcurrentHashMap<>();
    private static final Map<String, List<Object>> outgoing = new ConcurrentHashMap<>();

    private Messaging() {
    }

    public static void start() {
        SmallRyeReactiveMessagingContext context = (SmallRyeReactiveMessagingContext) ArcRecorder.supplierMap
                .get(CONTEXT_ID).get();
        for (QuarkusMediatorConfiguration configuration : context.getMediatorConfigurations()) {
            Object bean = Arc.container().instance(Arc.container().bean(configuration.getBeanId())).get();
            Invoker invoker;
            try {
                invoker = configuration.getInvokerClass().getConstructor(Object.class).newInstance(bean);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            for (String channel : configuration.getIncoming()) {
                incoming.put(channel, invoker);
            }
            if (configuration.getOutgoing() != null) {
                List<Object> published = new CopyOnWriteArrayList<>();
                outgoing.put(configuration.getOutgoing(), published);
                Multi.createFrom().publisher((Publisher<?>) invoker.invoke()).subscribe().with(published::add);
            }
        }
    }

    /**
     * Sends a payload on an incoming channel; the answer completes when the consumer acknowledges it.
     */
    public static CompletionStage<Void> send(String channel, String payload) {
        CompletableFuture<Void> acknowledged = new CompletableFuture<>();
        incoming.get(channel).invoke(Message.of(payload, () -> {
            acknowledged.complete(null);
            return CompletableFuture.completedFuture(null);
        }));
        return acknowledged;
    }

    /**
     * What the publisher of an outgoing channel has emitted so far.
     */
    public static List<Object> published(String channel) {
        return outgoing.get(channel);
    }
}
