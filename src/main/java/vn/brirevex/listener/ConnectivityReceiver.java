/*
 * On each connectivity broadcast, asks the system for the active network and reports true only
 * when one exists and says it is connected. The result goes to the single static listener, and
 * nothing happens while that listener is unset.
 */
package vn.brirevex.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the listener that MyApplication holds whether the device is connected when the
 * connectivity changes.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public static ConnectivityListener connectivityListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and a missing active network both count as disconnected and give
        // false.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (connectivityListener != null) {
            connectivityListener.onNetworkConnectionChanged(network != null && network.isConnected());
        }
    }

    public interface ConnectivityListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
