/*
 * Keeps the configuration only in static fields that the other shadows read; native_setParameter
 * always returns 0 and only stores the value in a map.
 */
package jni;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import ru.yandex.speechkit.SpeechKit;

/**
 * Stand-in for SpeechKit's native part (the maker's JNI library): keeps the configuration and the
 * parameters.
 */
@Implements(value = SpeechKit.class, isInAndroidSdk = false)
public class ShadowSpeechKit {
	static Context context;
	static String apiKey;
	static final Map<String, String> parameters = new HashMap<String, String>();

	/**
	 * Forgets all that the stand-in holds, as a freshly loaded library would: Robolectric keeps
	 * static state from test to test.
	 */
	public static void reset() {
		context = null;
		apiKey = null;
		parameters.clear();
		ShadowInitializer.completed = false;
		Person.keepSilent();
	}

	@Implementation
	protected void native_configure(Context context_, String api_key) {
		context = context_;
		apiKey = api_key;
	}

	@Implementation
	protected long native_setParameter(String name, String value) {
		parameters.put(name, value);
		return 0;
	}

	@Implementation
	protected String native_getParameter(String name) {
		return parameters.get(name);
	}
}
