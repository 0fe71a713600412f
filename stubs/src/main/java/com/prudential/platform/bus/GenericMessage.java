/* Stand-in for the message platform's bus message: every message the stand-in creates is one of these. */
package com.prudential.platform.bus;

import com.prudential.platform.domain.Message;
import com.prudential.platform.domain.Status;

import java.util.HashMap;
import java.util.Map;

public class GenericMessage<T> implements Message<T> {
    private String operation;
    private String bodyAsString;
    private Status status = new Status();
    private Map<String, Object> property = new HashMap<>();
    private long timestamp = System.currentTimeMillis();
    private String event;
    private String instanceId;

    public GenericMessage() {
    }

    public GenericMessage(String operation) {
        this.operation = operation;
    }

    @Override
    public String getOperation() { return operation; }

    @Override
    public String getBodyAsString() { return bodyAsString; }

    @Override
    public void setBodyAsString(String body) { this.bodyAsString = body; }

    @Override
    public Message<?> reply() {
        GenericMessage<T> reply = new GenericMessage<>(operation);
        reply.instanceId = instanceId;
        return reply;
    }

    @Override
    public Status getStatus() { return status; }

    @Override
    public void addProperty(String key, Object value) { property.put(key, value); }

    public Map<String, Object> getProperty() { return property; }

    @Override
    public String getEvent() { return event; }

    @Override
    public void setEvent(String event) { this.event = event; }

    public long getTimestamp() { return timestamp; }

    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public String getInstanceId() { return instanceId; }

    public void setInstanceId(String instanceId) { this.instanceId = instanceId; }

    @Override
    public String toString() {
        return "GenericMessage{operation=" + operation + ", event=" + event + ", status=" + status
                + ", body=" + bodyAsString + "}";
    }
}
