/* Stand-in for the message platform's environment: its first use starts the stand-in environment. */
package com.prudential.platform.stream.env;

import com.prudential.platform.domain.Endpoint;

import standin.Environment;

public class Env {
    public static final Env instance = new Env();

    private Env() {
        Environment.start();
    }

    public Endpoint createEndpoint(String name, boolean stateless) {
        return new Endpoint(name);
    }
}
