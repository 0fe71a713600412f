/* Stand-in for the message platform's stateless function: registers each operation on the in-process bus. */
package com.prudential.platform.stream.compute;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Endpoint;
import com.prudential.platform.domain.Message;
import com.prudential.platform.domain.Operation;

import standin.Bus;

public class StatelessFunction {
    private final Endpoint endpoint;
    private MessageHandler handler;

    public StatelessFunction(Endpoint endpoint) {
        this.endpoint = endpoint;
    }

    public StatelessFunction onMessage(MessageHandler handler) {
        this.handler = handler;
        return this;
    }

    public void execute() {
        Context context = new BusContext();
        for (Operation op : endpoint.getOperations()) {
            Bus.register(endpoint.getName(), op.getName(), true, m -> handler.process(m, context));
        }
    }

    public interface Context {
        Message<?> newMessage(String operationName);

        Message<?> invoke(Message<?> request);
    }

    @FunctionalInterface
    public interface MessageHandler {
        Message<?> process(Message<?> message, Context context);
    }

    /** The context handed to every handler: new messages and synchronous calls through the bus. */
    public static class BusContext implements Context {
        @Override
        public Message<?> newMessage(String operationName) {
            return new GenericMessage<>(operationName);
        }

        @Override
        public Message<?> invoke(Message<?> request) {
            return Bus.invoke(request);
        }
    }
}
