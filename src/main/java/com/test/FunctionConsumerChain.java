package com.test;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;

/**
 * Chains an {@link IOFunction} into a {@link Consumer}.
 */
public final class FunctionConsumerChain implements IOConsumer {

    /**
     * Its output is handed to the plain Consumer by consumeAfterApplyJdk.
     */
    public final IOFunction first;
    /**
     * Being a java.util Consumer, it cannot throw a checked IOException.
     */
    public final Consumer second;

    /**
     * Composes an {@link IOFunction} and {@link Consumer}.
     *
     * @param first  the function
     * @param second the consumer
     */
    public FunctionConsumerChain(IOFunction first, Consumer second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Passes the value with both parts to {@link IOFunctionDefaults#consumeAfterApplyJdk}.
     */
    @Override
    public final void accept(final Object t) throws IOException {
        // Only the function can raise an IOException; the consumer cannot throw a checked one.
        IOFunctionDefaults.consumeAfterApplyJdk(first, second, t);
    }

    @Override
    public IOConsumer andThen(IOConsumer consumer) {
        // The new consumer runs after this whole chain.
        return IOConsumerDefaults.andThen(this, consumer);
    }

}
