package com.test;

import java.io.IOException;

import org.apache.commons.io.function.IOConsumer;

/**
 * Passes each accepted value to {@link IOConsumerDefaults#acceptBoth} together with both
 * {@link IOConsumer}s.
 */
public final class ChainedIOConsumer implements IOConsumer {

    /**
     * The first consumer is handed to acceptBoth ahead of the second.
     */
    public final IOConsumer first;
    /**
     * Both references are kept as given and may be null until accept is called.
     */
    public final IOConsumer second;

    /**
     * Constructs an instance.
     *
     * @param first  the first
     * @param second the second
     */
    public ChainedIOConsumer(IOConsumer first, IOConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(final Object input) throws IOException {
        // The input and both consumers are passed on together; which runs first, and what happens
        // on failure, is decided by acceptBoth.
        IOConsumerDefaults.acceptBoth(first, second, input);
    }

    @Override
    public IOConsumer andThen(IOConsumer consumer) {
        // The new consumer is added after this pair.
        return IOConsumerDefaults.andThen(this, consumer);
    }

}
