/*
 * One shared IOConsumer whose accept forwards each value to IOConsumerDefaults.acceptNothing,
 * while andThen chains through IOConsumerDefaults.andThen.
 */
package com.test;

import java.io.IOException;

import org.apache.commons.io.function.IOConsumer;

/**
 * Shared {@link IOConsumer} that passes each value to
 * {@link IOConsumerDefaults#acceptNothing(Object)}.
 */
public final class ValueIOConsumer implements IOConsumer {

    /**
     * The class holds no fields, so this single instance can serve every caller.
     */
    public static final ValueIOConsumer INSTANCE = new ValueIOConsumer();

    @Override
    public final void accept(Object value) throws IOException {
        IOConsumerDefaults.acceptNothing(value);
    }

    @Override
    public IOConsumer andThen(IOConsumer consumer) {
        return IOConsumerDefaults.andThen(this, consumer);
    }
}
