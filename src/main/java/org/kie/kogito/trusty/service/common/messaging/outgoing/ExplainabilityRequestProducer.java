package org.kie.kogito.trusty.service.common.messaging.outgoing;

import io.smallrye.mutiny.operators.multi.processors.BroadcastProcessor;

import org.reactivestreams.Publisher;

/**
 * Publishes the explainability requests it is handed on its outgoing channel.
 */
public class ExplainabilityRequestProducer {

    /**
     * This passes each item only to current subscribers, so requests sent before anyone subscribes
     * are lost.
     */
    private final BroadcastProcessor<String> requests = BroadcastProcessor.create();

    public void sendEvent(String request) {
        requests.onNext(request);
    }

    public Publisher<String> getEventPublisher() {
        return requests;
    }
}
