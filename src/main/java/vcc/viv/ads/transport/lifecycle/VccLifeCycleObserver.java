/*
 * Forwards AndroidX lifecycle events from the observed owner to one LifecycleEventListener set
 * through setListener.
 */
package vcc.viv.ads.transport.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import lifecycle.LifecycleEventListener;

public class VccLifeCycleObserver implements LifecycleEventObserver {
    /**
     * Only one listener is held, and a later setListener call replaces it; setting null stops
     * forwarding.
     */
    private LifecycleEventListener listener;
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Events before setListener are dropped.
        if(listener != null) {
            // Only the event is passed on, not the source owner.
            listener.onLifecycleEvent(event);
        }
    }

    public void setListener(LifecycleEventListener listener) {
        this.listener = listener;
    }
}
