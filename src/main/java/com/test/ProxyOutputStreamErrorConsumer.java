/*
 * Adapts a ProxyOutputStream's handleIOException into an IOConsumer, so that stream's error
 * handling can be passed wherever a consumer is expected.
 */
package com.test;

import java.io.IOException;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.ProxyOutputStream;

/**
 * Passes each accepted {@link IOException} to
 * {@link ProxyOutputStream#handleIOException(IOException)}.
 */
public final class ProxyOutputStreamErrorConsumer implements IOConsumer {

    public final ProxyOutputStream stream;

    public ProxyOutputStreamErrorConsumer(final ProxyOutputStream stream) {
        this.stream = stream;
    }

    @Override
    public final void accept(final Object e) throws IOException {
        // The cast throws ClassCastException for any value that is not an IOException, before the
        // stream is reached.
        stream.handleIOException((IOException) e);
    }

    @Override
    public IOConsumer andThen(IOConsumer consumer) {
        return IOConsumerDefaults.andThen(this, consumer);
    }
}
