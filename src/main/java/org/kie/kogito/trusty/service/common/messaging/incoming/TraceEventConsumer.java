package org.kie.kogito.trusty.service.common.messaging.incoming;

import org.kie.kogito.trusty.service.common.messaging.outgoing.ExplainabilityRequestProducer;

import java.util.concurrent.CompletionStage;

import org.eclipse.microprofile.reactive.messaging.Message;

/**
 * Consumes the decisions traced on its incoming channel: each one is handed on as an explainability
 * request, then acknowledged.
 */
public class TraceEventConsumer {

    private final ExplainabilityRequestProducer explainabilityRequestProducer;

    public TraceEventConsumer(ExplainabilityRequestProducer explainabilityRequestProducer) {
        this.explainabilityRequestProducer = explainabilityRequestProducer;
    }

    public CompletionStage<Void> handleMessage(Message<String> message) {
        // The payload is sent before the ack, so a message is acknowledged only after it is handed
        // on; if sendEvent throws, no ack is made.
        explainabilityRequestProducer.sendEvent(message.getPayload());
        return message.ack();
    }
}
