/*
 * Keeps one lazily created mutable State record behind a process-wide singleton. getState builds
 * the record on first access and clearState drops it, so the next getState returns a fresh record
 * with status -1 and null name and label.
 */
package com.cyralor.ppw.manager;

import java.util.concurrent.atomic.AtomicReference;

public class StateHolder {

    private static final AtomicReference<StateHolder> INSTANCE = new AtomicReference<>();

    private State state;

    public static StateHolder getInstance() {
        for (; ; ) {
            StateHolder current = INSTANCE.get();
            if (current != null) {
                return current;
            }
            current = new StateHolder();
            if (INSTANCE.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    private StateHolder() {
    }

    public State getState() {
        if (state == null) {
            state = new State();
        }
        return state;
    }

    public void clearState() {
        if (state != null) {
            // The label is nulled on the old record, so a caller still holding it sees that
            // change, while its name and status keep their values.
            state.label = null;
            state = null;
        }
    }

    public static class State {
        public int status = -1;
        public String name;
        public String label;
    }

}
