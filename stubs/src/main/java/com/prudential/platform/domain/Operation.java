/* Stand-in for the message platform's Operation: a name an endpoint serves. */
package com.prudential.platform.domain;

public class Operation {
    private final String name;

    public Operation(String name) { this.name = name; }

    public String getName() { return name; }
}
