/*
 * Static helpers in place of IOFunction's default methods. The andThen and compose overloads wrap
 * a function and a second stage in a chain object, chosen by the second stage's static type, and
 * the $default$ methods only forward to those overloads. The apply and consume helpers run both
 * stages directly, passing one stage's result to the other, and an IOException from the stage that
 * runs first ends the call before the other runs.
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
 * Static companions of {@link IOFunction}'s default methods, for the functions of this package:
 * each chains the function with another one into the matching pair class.
 */
public final class IOFunctionDefaults {

    /**
     * No instances are made; every member is static.
     */
    private IOFunctionDefaults() {
    }

    public static IOConsumer andThen(IOFunction function, Consumer after) {
        return new FunctionConsumerChain(function, after);
    }

    public static IOConsumer andThen(IOFunction function, IOConsumer after) {
        return new IOFunctionConsumerChain(function, after);
    }

    public static IOFunction andThen(IOFunction function, Function after) {
        return new MappedIOFunction(function, after);
    }

    public static IOFunction andThen(IOFunction function, IOFunction after) {
        return new IOFunctionPair(function, after);
    }

    public static IOFunction compose(IOFunction function, Function before) {
        return new FunctionCompositeIOFunction(function, before);
    }

    public static IOFunction compose(IOFunction function, IOFunction before) {
        // The arguments swap here: before is passed first, matching applyAfter, whose first
        // argument is the one that runs on the input.
        return new ComposedFunction(before, function);
    }

    public static IOSupplier compose(IOFunction function, Supplier before) {
        // The lambda calls before.get() again on each get, so the supplied value is never cached,
        // and an exception from it ends the call before function runs.
        return () -> function.apply(before.get());
    }

    public static IOSupplier compose(IOFunction function, IOSupplier before) {
        return () -> function.apply(before.get());
    }

    public static IOConsumer $default$andThen(IOFunction function, Consumer after) {
        return andThen(function, after);
    }

    public static IOConsumer $default$andThen(IOFunction function, IOConsumer after) {
        return andThen(function, after);
    }

    public static IOFunction $default$andThen(IOFunction function, Function after) {
        return andThen(function, after);
    }

    public static IOFunction $default$andThen(IOFunction function, IOFunction after) {
        return andThen(function, after);
    }

    public static IOFunction $default$compose(IOFunction function, Function before) {
        return compose(function, before);
    }

    public static IOFunction $default$compose(IOFunction function, IOFunction before) {
        return compose(function, before);
    }

    public static IOSupplier $default$compose(IOFunction function, Supplier before) {
        return compose(function, before);
    }

    public static IOSupplier $default$compose(IOFunction function, IOSupplier before) {
        return compose(function, before);
    }

    /** first, then second on its result (IOFunctionPair) */
    public static Object applyThen(IOFunction first, IOFunction second, Object input) throws IOException {
        // With first x+1 and second x*2, input 3 gives 4 and then 8.
        return second.apply(first.apply(input));
    }

    /** first, then the plain second on its result (MappedIOFunction) */
    public static Object applyThenJdk(IOFunction first, Function second, Object input) throws IOException {
        return second.apply(first.apply(input));
    }

    /** first on the input, then second on its result (ComposedFunction) */
    public static Object applyAfter(IOFunction first, IOFunction second, Object input) throws IOException {
        return second.apply(first.apply(input));
    }

    /** the plain second on the input, then first on its result (FunctionCompositeIOFunction) */
    public static Object applyAfterJdk(IOFunction first, Function second, Object input) throws IOException {
        // The order is the reverse of the other helpers: second runs on the input first, so with
        // first x+1 and second x*2, input 3 gives 6 and then 7.
        return first.apply(second.apply(input));
    }

    public static void consumeAfterApply(IOFunction first, IOConsumer second, Object input) throws IOException {
        // The consumer receives first's result and nothing is returned; if first throws, the
        // consumer is never called.
        second.accept(first.apply(input));
    }

    public static void consumeAfterApplyJdk(IOFunction first, Consumer second, Object input) throws IOException {
        second.accept(first.apply(input));
    }
}
