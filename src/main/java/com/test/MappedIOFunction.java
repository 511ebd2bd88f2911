/*
 * Presents an IOFunction and a java.util.function.Function as one IOFunction: apply hands both,
 * with the input, to IOFunctionDefaults.applyThenJdk, which decides how they are combined. Every
 * andThen and compose overload passes this instance and its argument to the IOFunctionDefaults
 * method of the same name. Both parts are fixed at construction and never reassigned.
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
 * Holds an IO function and a java.util function and applies them through
 * {@link IOFunctionDefaults#applyThenJdk}.
 */
public final class MappedIOFunction implements IOFunction {

    /**
     * Only the first part is an IOFunction; the second is a plain Function, whose apply declares
     * no checked exception.
     */
    public final IOFunction first;
    public final Function second;

    /**
     * Composes an IO Function chained to another Function.
     *
     * @param first  Function to chain.
     * @param second Function to chain.
     */
    public MappedIOFunction(IOFunction first, Function second) {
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
     * Adds no try or catch of its own; any IOException from applyThenJdk reaches the caller
     * unchanged.
     */
    @Override
    public final Object apply(Object t) throws IOException {
        return IOFunctionDefaults.applyThenJdk(first, second, t);
    }

    @Override
    public IOFunction compose(Function function) {
        return IOFunctionDefaults.compose(this, function);
    }

    @Override
    public IOFunction compose(IOFunction function) {
        return IOFunctionDefaults.compose(this, function);
    }

    @Override
    public IOSupplier compose(Supplier supplier) {
        return IOFunctionDefaults.compose(this, supplier);
    }

    @Override
    public IOSupplier compose(IOSupplier supplier) {
        return IOFunctionDefaults.compose(this, supplier);
    }

}
