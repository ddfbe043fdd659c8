/*
 * A single settable slot for an implementation: bind stores it, and get returns it or throws while
 * nothing is bound. A later bind replaces the earlier value.
 */
package com.cytevia.thaumaturge.api;

import org.jspecify.annotations.Nullable;

/**
 * Holds an implementation bound at run time. The name labels the error raised while nothing is bound.
 */
public final class ApiBinding<T> {

    private final String name;
    // Volatile, so a bind on one thread is seen by lookups on any other without locking.
    private volatile @Nullable T bound;

    public ApiBinding(String name) {
        this.name = name;
    }

    public T get() {
        // The field is read once into a local, so the null check and the return see the same
        // value.
        T value = bound;
        if (value == null) {
            throw new IllegalStateException(name + " is not bound yet");
        }
        return value;
    }

    public void bind(T value) {
        this.bound = value;
    }
}
