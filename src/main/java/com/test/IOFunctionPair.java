/*
 * Presents two IOFunctions as one: apply hands both, with the input, to
 * IOFunctionDefaults.applyThen, which decides how they are combined. Every andThen and compose
 * overload passes this instance and its argument to the IOFunctionDefaults method of the same
 * name, so further chaining wraps this pair rather than its fields. Both parts are fixed at
 * construction and never reassigned.
 */
package com.test;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

/**
 * Holds two {@link IOFunction}s and applies them through
 * {@link IOFunctionDefaults#applyThen}.
 */
public final class IOFunctionPair implements IOFunction {

    /**
     * Public and final, with no null check anywhere in this class.
     */
    public final IOFunction first;
    public final IOFunction second;

    /**
     * Constructs an instance.
     *
     * @param first  the first function.
     * @param second the second function.
     */
    public IOFunctionPair(final IOFunction first, final IOFunction second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public IOConsumer andThen(Consumer consumer) {
        return IOFunctionDefaults.andThen(this, consumer);
    }

    @Override
    public IOConsumer andThen(IOConsumer consumer) {
        return IOFunctionDefaults.andThen(this, consumer);
    }

    @Override
    public IOFunction andThen(Function function) {
        return IOFunctionDefaults.andThen(this, function);
    }

    @Override
    public IOFunction andThen(IOFunction function) {
        return IOFunctionDefaults.andThen(this, function);
    }

    /**
     * Adds no try or catch of its own; any IOException from applyThen reaches the caller
     * unchanged.
     */
    @Override
    public final Object apply(final Object input) throws IOException {
        return IOFunctionDefaults.applyThen(first, second, input);
    }

    @Override
    public IOFunction compose(Function function) {
        return IOFunctionDefaults.compose(this, function);
    }

    @Override
    public IOFunction compose(IOFunction function) {
        return IOFunctionDefaults.compose(this, function);
    }

    /**
     * Unlike the other overloads, the two Supplier forms return an IOSupplier rather than an
     * IOFunction.
     */
    @Override
    public IOSupplier compose(Supplier supplier) {
        return IOFunctionDefaults.compose(this, supplier);
    }

    @Override
    public IOSupplier compose(IOSupplier supplier) {
        return IOFunctionDefaults.compose(this, supplier);
    }

}
