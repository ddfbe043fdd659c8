// Stand-in for DataFixerUpper's DataResult: a decoded or encoded value, or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public sealed interface DataResult<R> permits DataResult.Success, DataResult.Error {
    static <R> DataResult<R> success(R result) { return new Success<>(result); }

    static <R> DataResult<R> error(Supplier<String> message) { return new Error<>(message); }

    Optional<R> result();

    <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> function);

    <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E;

    default <U> DataResult<U> map(Function<? super R, ? extends U> function) { return flatMap(r -> success(function.apply(r))); }

    default Optional<Error<R>> error() { return this instanceof Error<R> e ? Optional.of(e) : Optional.empty(); }

    default boolean isSuccess() { return this instanceof Success; }

    default boolean isError() { return this instanceof Error; }

    default R getOrThrow() { return getOrThrow(IllegalStateException::new); }

    default Optional<R> resultOrPartial(Consumer<String> onError) {
        error().ifPresent(e -> onError.accept(e.message()));
        return result();
    }

    record Success<R>(R value) implements DataResult<R> {
        @Override public Optional<R> result() { return Optional.of(value); }

        @Override public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> f) { return f.apply(value); }

        @Override public <E extends Throwable> R getOrThrow(Function<String, E> exception) { return value; }
    }

    record Error<R>(Supplier<String> messageSupplier) implements DataResult<R> {
        public String message() { return messageSupplier.get(); }

        @Override public Optional<R> result() { return Optional.empty(); }

        @Override public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> f) { return new Error<>(messageSupplier); }

        @Override public <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E { throw exception.apply(message()); }

        @Override public String toString() { return "DataResult.Error[" + message() + "]"; }
    }
}
