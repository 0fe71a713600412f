/* Stand-in for the message platform's Message type: only the members the code calls. */
package com.prudential.platform.domain;

public interface Message<T> {
    String getOperation();

    String getBodyAsString();

    void setBodyAsString(String body);

    Message<?> reply();

    Status getStatus();

    void addProperty(String key, Object value);

    String getEvent();

    void setEvent(String event);
}
