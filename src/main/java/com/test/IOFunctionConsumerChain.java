package com.test;

import java.io.IOException;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;

/**
 * Chains an {@link IOFunction} into an {@link IOConsumer}.
 */
public final class IOFunctionConsumerChain implements IOConsumer {

    /**
     * The function's output feeds the consumer, as done in consumeAfterApply.
     */
    public final IOFunction first;
    /**
     * Both references are stored as given and used only when accept runs.
     */
    public final IOConsumer second;

    /**
     * Composes an {@link IOFunction} and {@link IOConsumer}.
     *
     * @param first  the function
     * @param second the consumer
     */
    public IOFunctionConsumerChain(IOFunction first, IOConsumer second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Passes the value with both parts to {@link IOFunctionDefaults#consumeAfterApply}.
     */
    @Override
    public final void accept(final Object t) throws IOException {
        // An IOException from the function or the consumer goes to the caller.
        IOFunctionDefaults.consumeAfterApply(first, second, t);
    }

    @Override
    public IOConsumer andThen(IOConsumer consumer) {
        // The new consumer runs after this whole chain.
        return IOConsumerDefaults.andThen(this, consumer);
    }

}
