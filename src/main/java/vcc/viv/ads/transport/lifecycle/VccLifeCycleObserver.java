package vcc.viv.ads.transport.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import core.AdController;

import listener.LifecycleListener;

public class VccLifeCycleObserver implements LifecycleEventObserver {
    private LifecycleListener listener;
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Events before setListener are dropped. The listener is cast to
        // AdController.LifecycleObserver, so any other LifecycleListener throws
        // ClassCastException.
        if(listener != null) {
            ((AdController.LifecycleObserver)listener).onLifecycleEvent(event);
        }
    }

    public void setListener(LifecycleListener listener) {
        this.listener = listener;
    }
}
