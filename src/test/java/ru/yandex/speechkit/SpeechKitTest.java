/*
 * Checks SpeechKit configuration, its parameter store and Initializer against the shadowed native
 * part. Every test starts from ShadowSpeechKit.reset(), so no API key or parameter carries over.
 * The initializer tests record begin, done and error names in order through one listener, then
 * idle the main looper before reading them.
 */
package ru.yandex.speechkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import jni.ShadowSpeechKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeechKitTest {

	/**
	 * Unlike RecognizerTest, duplicates are kept here, so a second begin would show in the list.
	 */
	final List<String> events = new ArrayList<String>();

	final InitializerListener listener = new InitializerListener() {
		@Override public void onInitializerBegin(Initializer initializer) { events.add("begin"); }
		@Override public void onInitializerDone(Initializer initializer) { events.add("done"); }
		@Override public void onError(Initializer initializer, Error error) { events.add(error.name()); }
	};

	@Before
	public void reset() {
		ShadowSpeechKit.reset();
	}

	@Test
	public void configuresAndTellsItsVersion() {
		SpeechKit.getInstance().configure(RuntimeEnvironment.getApplication(), "key");
		assertEquals("2.1", SpeechKit.getVersion());
		assertTrue(Recognizer.isRecognitionAvailable());
	}

	@Test
	public void keepsParameters() {
		SpeechKit kit = SpeechKit.getInstance();
		// A parameter never set reads as null; this depends on reset() clearing values from
		// earlier tests.
		assertNull(kit.getParameter(SpeechKit.Parameters.soundFormat));
		kit.setParameter(SpeechKit.Parameters.soundFormat, SpeechKit.Parameters.soundFormatPcmIfWifi);
		kit.setParameter(SpeechKit.Parameters.encodingQuality, "8");
		// soundFormatPcmIfWifi reads back as pcm_if_wifi, and encodingQuality comes back as the
		// same string it was set to.
		assertEquals("pcm_if_wifi", kit.getParameter(SpeechKit.Parameters.soundFormat));
		assertEquals("8", kit.getParameter(SpeechKit.Parameters.encodingQuality));
	}

	@Test
	public void initializes() {
		SpeechKit.getInstance().configure(RuntimeEnvironment.getApplication(), "key");
		Initializer.create(listener).start();
		// idle() runs anything start() left on the main looper before the list is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[begin, done]", events.toString());
		assertTrue(Initializer.isInitializationCompleted());
	}

	@Test
	public void initializationWithoutApiKeyFails() {
		// There is no configure() call here, so after reset() there is no API key. The shadow
		// reports ERROR_API_KEY right after begin and never marks initialisation complete.
		Initializer.create(listener).start();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[begin, ERROR_API_KEY]", events.toString());
		assertFalse(Initializer.isInitializationCompleted());
	}
}
