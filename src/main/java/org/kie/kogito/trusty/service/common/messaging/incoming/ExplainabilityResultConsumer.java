package org.kie.kogito.trusty.service.common.messaging.incoming;

import java.util.concurrent.CompletionStage;

import org.eclipse.microprofile.reactive.messaging.Message;

/**
 * Consumes the result of an explanation from its incoming channel, acknowledging each message itself.
 */
public class ExplainabilityResultConsumer {

    /**
     * This only acknowledges the message; the payload is never read.
     */
    public CompletionStage<Void> handleMessage(Message<String> message) {
        return message.ack();
    }
}
