package com.test;

import java.io.IOException;

import org.apache.commons.io.function.IOConsumer;

/**
 * Static companions of {@link IOConsumer}'s default methods, for the consumers of this package.
 */
public final class IOConsumerDefaults {

    /**
     * No instances; the class holds static helpers only.
     */
    private IOConsumerDefaults() {
    }

    /**
     * The consumer that runs consumer after the given one.
     */
    public static IOConsumer andThen(IOConsumer consumer, IOConsumer after) {
        // Wraps both in a ChainedIOConsumer; this call itself accepts no value.
        return new ChainedIOConsumer(consumer, after);
    }

    /**
     * Gives input to first, then to second; an IOException from first stops before second.
     */
    public static void acceptBoth(IOConsumer first, IOConsumer second, Object input) throws IOException {
        first.accept(input);
        second.accept(input);
    }

    /**
     * Takes the value and does nothing with it.
     */
    public static void acceptNothing(Object value) {
    }
}
