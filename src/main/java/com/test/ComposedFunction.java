/*
 * Chains two IO functions into one object that is itself an IOFunction. apply hands the input and
 * both stored functions to IOFunctionDefaults.applyAfter and returns its result, letting any
 * IOException propagate. Every andThen and compose overload passes this object to the matching
 * IOFunctionDefaults helper, so further chaining builds on the combined function rather than on
 * either part.
 */
package com.test;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

// IO function built from two IO functions applied in sequence.
public final class ComposedFunction implements IOFunction {

    /**
     * Both functions are public and final and are fixed at construction; the constructor does not
     * check them for null.
     */
    public final IOFunction first;
    public final IOFunction second;

    public ComposedFunction(final IOFunction first, final IOFunction second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public IOConsumer andThen(final Consumer doAfter) {
        return IOFunctionDefaults.$default$andThen(this, doAfter);
    }

    @Override
    public IOConsumer andThen(final IOConsumer doAfter) {
        return IOFunctionDefaults.$default$andThen(this, doAfter);
    }

    @Override
    public IOFunction andThen(final Function after) {
        return IOFunctionDefaults.$default$andThen(this, after);
    }

    @Override
    public IOFunction andThen(final IOFunction after) {
        return IOFunctionDefaults.$default$andThen(this, after);
    }

    @Override
    public final Object apply(final Object t) throws IOException {
        // The order in which first and second run is decided by applyAfter, not here.
        return IOFunctionDefaults.applyAfter(first, second, t);
    }

    @Override
    public IOFunction compose(final Function before) {
        return IOFunctionDefaults.$default$compose(this, before);
    }

    @Override
    public IOFunction compose(final IOFunction before) {
        return IOFunctionDefaults.$default$compose(this, before);
    }

    @Override
    public IOSupplier compose(final Supplier before) {
        return IOFunctionDefaults.$default$compose(this, before);
    }

    @Override
    public IOSupplier compose(final IOSupplier before) {
        return IOFunctionDefaults.$default$compose(this, before);
    }

}
