/* Stand-in for the message platform's Endpoint: a named set of operations. */
package com.prudential.platform.domain;

import java.util.ArrayList;
import java.util.List;

public class Endpoint {
    private final String name;
    private final List<Operation> operations = new ArrayList<>();

    public Endpoint(String name) {
        this.name = name;
    }

    public Endpoint addOperation(Operation op) {
        operations.add(op);
        return this;
    }

    public String getName() { return name; }

    public List<Operation> getOperations() { return operations; }
}
