/* Stand-in for the message platform's Endpoint: a named set of operations. */
package com.prudential.platform.domain;

import java.util.ArrayList;
import java.util.List;

public class Endpoint {
    private final String name;
    private final boolean stateless;
    private final List<Operation> operations = new ArrayList<>();

    public Endpoint(String name, boolean stateless) {
        this.name = name;
        this.stateless = stateless;
    }

    public Endpoint addOperation(Operation op) {
        operations.add(op);
        return this;
    }

    public String getName() { return name; }

    public boolean isStateless() { return stateless; }

    public List<Operation> getOperations() { return operations; }
}
