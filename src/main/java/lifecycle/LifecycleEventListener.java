package lifecycle;

import androidx.lifecycle.Lifecycle;

/**
 * Receives the application's lifecycle events from VccLifeCycleObserver.
 */
public interface LifecycleEventListener {
    /**
     * event is one of androidx's Lifecycle.Event values, such as ON_START or ON_STOP.
     */
    void onLifecycleEvent(Lifecycle.Event event);
}
