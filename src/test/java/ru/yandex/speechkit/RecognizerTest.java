/*
 * Exercises Recognizer by implementing RecognizerListener itself. Every callback is recorded by
 * name through add(), and each test advances the main looper's clock and then compares the list of
 * distinct events with an expected string. Person scripts what is heard. The tests cover a
 * confident result, silence after cancel, no speech and no network.
 */
package ru.yandex.speechkit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jni.Person;
import jni.ShadowSpeechKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecognizerTest implements RecognizerListener {

	/** Each kind of event once, in the order it first came. */
	final List<String> events = new ArrayList<String>();
	Recognition recognition;
	/**
	 * Keeps the highest power seen; it starts at 0, so a silent run leaves it exactly 0, which the
	 * silence test asserts.
	 */
	float loudest;

	@Before
	public void configure() {
		// reset() comes before configure so that shadow state from an earlier test, including its
		// API key, does not carry over.
		ShadowSpeechKit.reset();
		SpeechKit.getInstance().configure(RuntimeEnvironment.getApplication(), "key");
	}

	@Test
	public void recognizesSpeech() {
		Person.say(true, "привет мир", "привет мир!");
		Recognizer recognizer = Recognizer.create(Recognizer.Language.russian, Recognizer.Model.maps, this);
		assertEquals("ru-RU", recognizer.getLanguage());
		assertEquals("maps", recognizer.getModel());
		assertTrue(recognizer.getVADEnabled());
		// With VAD off, three seconds pass with no done event, and only finishRecording below ends
		// the recording.
		recognizer.setVADEnabled(false);
		assertFalse(recognizer.getVADEnabled());
		recognizer.start();
		idle(Duration.ofSeconds(3));
		// Sound and power fire many times but add() keeps the first of each, so they appear once,
		// in the order they first came.
		assertEquals("[begin, speech, sound, power]", events.toString());
		// Any spoken sample is expected to lift power above this loose floor, while silence stays
		// at 0.
		assertTrue(loudest > 0.1f);
		recognizer.finishRecording();
		idle(Duration.ofSeconds(1));
		assertEquals("[begin, speech, sound, power, done, recognition]", events.toString());
		assertTrue(recognition.isResultConfident());
		// getResult() gives the first text passed to Person.say, the best hypothesis.
		assertEquals("привет мир", recognition.getResult().getText());
		assertEquals(2, recognition.getAllResults().length);
		assertArrayEquals(new String[] {"привет мир", "привет мир!"}, recognition.asList().toArray());
	}

	@Test
	public void reportsNothingAfterCancel() {
		Person.say(true, "привет");
		Recognizer recognizer = Recognizer.create(Recognizer.Language.russian, Recognizer.Model.general, this);
		recognizer.start();
		idle(Duration.ofMillis(200));
		// events is cleared after cancel, so only callbacks fired later count; ten seconds gives
		// any timer started before the cancel time to come due.
		recognizer.cancel();
		events.clear();
		idle(Duration.ofSeconds(10));
		assertEquals("[]", events.toString());
	}

	@Test
	public void reportsSilenceAndMissingNetwork() {
		// No Person.say in this test, so nothing is heard: there is no speech event and the
		// session ends with ERROR_NO_SPEECH.
		Recognizer.create(Recognizer.Language.russian, Recognizer.Model.general, this).start();
		idle(Duration.ofSeconds(10));
		assertEquals("[begin, sound, power, done, ERROR_NO_SPEECH]", events.toString());
		assertEquals(0f, loudest, 0f);

		events.clear();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Nulling both the mobile and Wi-Fi infos leaves no connection, so availability turns
		// false and start() reports ERROR_NETWORK with no recording events.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		assertFalse(Recognizer.isRecognitionAvailable());
		Recognizer.create(Recognizer.Language.russian, Recognizer.Model.general, this).start();
		// A zero duration still runs tasks already due, so an error posted by start() is
		// delivered.
		idle(Duration.ZERO);
		assertEquals("[ERROR_NETWORK]", events.toString());
	}

	static void idle(Duration duration) {
		// Moves the main looper's clock forward by the duration and runs every task due by then;
		// this is how recording time passes in these tests.
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	void add(String event) {
		if (!events.contains(event)) {
			events.add(event);
		}
	}

	@Override public void onRecordingBegin(Recognizer recognizer) { add("begin"); }
	@Override public void onSpeechDetected(Recognizer recognizer) { add("speech"); }
	@Override public void onRecordingDone(Recognizer recognizer) { add("done"); }
	@Override public void onSoundDataRecorded(Recognizer recognizer, byte[] data) { add("sound"); }
	@Override public void onPowerUpdated(Recognizer recognizer, float power) {
		add("power");
		loudest = Math.max(loudest, power);
	}
	@Override public void onRecognitionDone(Recognizer recognizer, Recognition recognition_) {
		add("recognition");
		recognition = recognition_;
	}
	/**
	 * Errors are recorded by enum name, such as ERROR_NO_SPEECH, which is what the expected
	 * strings contain.
	 */
	@Override public void onError(Recognizer recognizer, Error error) { add(error.name()); }
}
