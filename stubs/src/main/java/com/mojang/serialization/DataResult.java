// Stand-in for DataFixerUpper's DataResult: a decoded or encoded value, or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public sealed interface DataResult<R> permits DataResult.Success, DataResult.Error {
    static <R> DataResult<R> success(R result) { return new Success<>(result); }

    static <R> DataResult<R> error(Supplier<String> message) { return new Error<>(message); }

    <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> function);

    default <U> DataResult<U> map(Function<? super R, ? extends U> function) { return flatMap(r -> success(function.apply(r))); }

    default Optional<R> result() { return this instanceof Success<R> s ? Optional.of(s.value) : Optional.empty(); }

    default boolean isError() { return this instanceof Error; }

    default R getOrThrow() { return getOrThrow(IllegalStateException::new); }

    default <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E {
        if (this instanceof Success<R> s) return s.value;
        throw exception.apply(((Error<R>) this).messageSupplier.get());
    }

    record Success<R>(R value) implements DataResult<R> {
        @Override public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> f) { return f.apply(value); }
    }

    /**
     * An error here holds only its message, whereas DataFixerUpper's error also carries an
     * optional partial result and a lifecycle.
     */
    record Error<R>(Supplier<String> messageSupplier) implements DataResult<R> {
        @Override public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> f) { return new Error<>(messageSupplier); }
    }
}
