/*
 * Robolectric shadow that makes Initializer start report begin, then an API-key error when
 * ShadowSpeechKit holds no key, otherwise completion, which sets the static completed flag.
 */
package jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import ru.yandex.speechkit.Error;
import ru.yandex.speechkit.Initializer;

/**
 * Stand-in for Initializer's native part. start() reports back through Initializer's own
 * on…Internal methods, as the native part does.
 */
@Implements(value = Initializer.class, isInAndroidSdk = false)
public class ShadowInitializer {
	static boolean completed;

	@RealObject Initializer initializer;

	@Implementation
	protected long native_ListenerBindingCreate() {
		return 1;
	}

	@Implementation
	protected void native_ListenerBindingDestroy(long listenerBinding) {
	}

	@Implementation
	protected long native_Create(long listenerBinding) {
		return 1;
	}

	@Implementation
	protected void native_Destroy(long initializer) {
	}

	@Implementation
	protected void native_start(long handle) {
		ReflectionHelpers.callInstanceMethod(initializer, "onInitializerBeginInternal");
		if (ShadowSpeechKit.apiKey == null) {
			ReflectionHelpers.callInstanceMethod(initializer, "onErrorInternal",
					ClassParameter.from(Error.class, Error.ERROR_API_KEY));
			return;
		}
		completed = true;
		ReflectionHelpers.callInstanceMethod(initializer, "onInitializerDoneInternal");
	}

	@Implementation
	protected static boolean native_isInitializationCompleted() {
		return completed;
	}
}
