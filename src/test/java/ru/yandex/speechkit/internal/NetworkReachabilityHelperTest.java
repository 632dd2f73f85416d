/*
 * Checks getConnectionType against network infos set on the shadow ConnectivityManager. It expects
 * none with mobile absent and Wi-Fi disconnected, Wi-Fi when Wi-Fi is only connecting, and mobile
 * once mobile is connected too.
 */
package ru.yandex.speechkit.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkReachabilityHelperTest {

	@Test
	public void tellsTheConnectionType() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, State.DISCONNECTED));
		assertEquals(NetworkReachabilityHelper.CONNECTION_TYPE_NONE, NetworkReachabilityHelper.getConnectionType(context));

		// CONNECTING still yields Wi-Fi, so a fully connected state is not required here.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, State.CONNECTING));
		assertEquals(NetworkReachabilityHelper.CONNECTION_TYPE_WIFI, NetworkReachabilityHelper.getConnectionType(context));

		// Mobile wins when both are up.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, State.CONNECTED));
		assertEquals(NetworkReachabilityHelper.CONNECTION_TYPE_MOBILE, NetworkReachabilityHelper.getConnectionType(context));
	}

	static NetworkInfo info(int type, State state) {
		// Every info is built with DetailedState.IDLE, subtype 0 and isAvailable true, so only the
		// type and the state differ between the cases.
		return ShadowNetworkInfo.newInstance(DetailedState.IDLE, type, 0, true, state);
	}
}
