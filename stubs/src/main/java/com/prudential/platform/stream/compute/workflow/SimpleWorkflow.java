/*
 * Stand-in for the message platform's workflow: one state per workflow instance. A message names its instance
 * (instanceId; a new one starts at the start state) and its event; the current state's transition for that event
 * runs, or the invalid-message transition when the state does not accept it. A transition returning null keeps
 * the state; END_STATE ends the instance. Timers fire their transition with a timer message.
 */
package com.prudential.platform.stream.compute.workflow;

import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Endpoint;
import com.prudential.platform.domain.Message;
import com.prudential.platform.domain.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import standin.Bus;

public class SimpleWorkflow {
    public static final WorkflowState END_STATE = new WorkflowState();

    private static final ScheduledExecutorService TIMERS = Executors.newScheduledThreadPool(1, r -> {
        Thread t = new Thread(r, "workflow-timers");
        t.setDaemon(true);
        return t;
    });

    private final Endpoint endpoint;
    private final WorkflowState start = new WorkflowState();
    private final Map<String, WorkflowState> states = new HashMap<>();
    private final Map<String, Instance> instances = new ConcurrentHashMap<>();
    private Transition invalid;

    public SimpleWorkflow(Endpoint endpoint) {
        this.endpoint = endpoint;
    }

    public WorkflowState fromStart() {
        return start;
    }

    public WorkflowState fromState(String stateName) {
        return states.computeIfAbsent(stateName, k -> new WorkflowState());
    }

    public SimpleWorkflow onInvalidMessage(Transition t) {
        this.invalid = t;
        return this;
    }

    public void execute() {
        for (Operation op : endpoint.getOperations()) {
            Bus.register(endpoint.getName(), op.getName(), false, this::handle);
        }
    }

    private Message<?> handle(Message<?> m) {
        GenericMessage<?> gm = (GenericMessage<?>) m;
        String id = gm.getInstanceId();
        Instance instance = id == null ? null : instances.get(id);
        if (instance == null) {
            instance = new Instance(id == null ? UUID.randomUUID().toString() : id);
            instances.put(instance.id, instance);
        }
        gm.setInstanceId(instance.id);
        return instance.fire(m, false);
    }

    @FunctionalInterface
    public interface Transition {
        WorkflowState process(Message<?> m, StateInstance s);
    }

    public interface AsyncInvoker {
        Message<?> invoke(Message<?> request);
    }

    public interface StateInstance {
        Message<?> newMessage(String operationName);

        AsyncInvoker asyncInvoker();

        void addMessage(Message<?> reply);

        void onTimerExpired(long delayMillis, Transition t);

        String getInstanceId();
    }

    public static class WorkflowState {
        private final Map<String, Transition> events = new HashMap<>();

        public WorkflowState onEvent(String eventName, Transition t) {
            events.put(eventName, t);
            return this;
        }
    }

    private class Instance implements StateInstance {
        private final String id;
        private WorkflowState state = start;
        private final List<Message<?>> out = new ArrayList<>();

        Instance(String id) {
            this.id = id;
        }

        synchronized Message<?> fire(Message<?> m, boolean timer) {
            if (state == END_STATE) {
                return null;
            }
            Transition t = timer ? timerTransition : state.events.get(m.getEvent());
            if (t == null) {
                t = invalid;
            }
            out.clear();
            WorkflowState next = t == null ? null : t.process(m, this);
            if (next != null) {
                state = next;
            }
            if (state == END_STATE) {
                instances.remove(id);
            }
            Message<?> reply = out.isEmpty() ? m.reply() : out.get(out.size() - 1);
            ((GenericMessage<?>) reply).setInstanceId(id);
            return reply;
        }

        private Transition timerTransition;

        @Override
        public Message<?> newMessage(String operationName) {
            return new GenericMessage<>(operationName);
        }

        @Override
        public AsyncInvoker asyncInvoker() {
            return Bus::invoke;
        }

        @Override
        public void addMessage(Message<?> reply) {
            out.add(reply);
        }

        @Override
        public void onTimerExpired(long delayMillis, Transition t) {
            TIMERS.schedule(() -> {
                synchronized (this) {
                    if (instances.get(id) != this) {
                        return;
                    }
                    timerTransition = t;
                    GenericMessage<?> timerMessage = new GenericMessage<>("_timer");
                    timerMessage.setEvent("_timerExpired");
                    timerMessage.setInstanceId(id);
                    fire(timerMessage, true);
                    timerTransition = null;
                }
            }, delayMillis, TimeUnit.MILLISECONDS);
        }

        @Override
        public String getInstanceId() {
            return id;
        }
    }
}
