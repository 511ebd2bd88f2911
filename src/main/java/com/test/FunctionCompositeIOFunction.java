/*
 * Presents an IOFunction and a java.util.function.Function as a single IOFunction: apply hands
 * both, with the input, to IOFunctionDefaults.applyAfterJdk, which decides how the two are
 * combined. Every andThen and compose overload passes this instance and its argument to the
 * IOFunctionDefaults method of the same name, so further chaining wraps this object rather than
 * its fields. Both parts are fixed at construction and never reassigned.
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
 * Holds an IO Function and a java.util.function and applies them through
 * {@link IOFunctionDefaults#applyAfterJdk}.
 */
public final class FunctionCompositeIOFunction implements IOFunction {

    /**
     * Public and final; read on every apply call, and this class never checks it for null.
     */
    public final IOFunction first;
    public final Function second;

    /**
     * Composes a java.util.function and an IO Function.
     *
     * @param first  First function.
     * @param second Second function.
     */
    public FunctionCompositeIOFunction(IOFunction first, Function second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Java picks among the andThen overloads by the argument's static type, so a Consumer and an
     * IOConsumer reach different IOFunctionDefaults methods.
     */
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

    @Override
    public final Object apply(Object t) throws IOException {
        return IOFunctionDefaults.applyAfterJdk(first, second, t);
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
