/*
 * Reports the device's connection as one of three integer codes, checking mobile before Wi-Fi so
 * mobile wins when both are up.
 */
package ru.yandex.speechkit.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

/**
 * Вспомогательный класс для определения тип текущего соединения.
 *
 */
class NetworkReachabilityHelper {

    /**
     * Returned codes; callers compare against these fields rather than literal numbers.
     */
    static int  CONNECTION_TYPE_NONE    = 0;
    static int  CONNECTION_TYPE_MOBILE  = 1;
    static int  CONNECTION_TYPE_WIFI    = 2;

    static final String TAG = "SpeechKit";

    public static int getConnectionType(Context ctx) {
        final ConnectivityManager con = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A network counts while still CONNECTING, not only CONNECTED; a null NetworkInfo, meaning
        // the device lacks that network type, is skipped.
        NetworkInfo info = con.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (info != null) {
            final State state = info.getState();
            if (state == State.CONNECTED || state == State.CONNECTING) {
                return CONNECTION_TYPE_MOBILE;
            }
        }

        info = con.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info != null) {
            final State state = info.getState();
            if (state == State.CONNECTED || state == State.CONNECTING) {
                return CONNECTION_TYPE_WIFI;
            }
        }

        // Reached when both lookups are null or in another state, such as DISCONNECTED.
        return CONNECTION_TYPE_NONE;
    }

}
