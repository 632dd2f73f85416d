/*
 * Drives RecognizerActivity through its dialogs with scripted speech and checks what it hands
 * back. The helpers build the activity from an intent, advance the main looper's clock, and act on
 * the dialog shown last. assertResult requires the activity to be finishing with the given result
 * code and extra. The tests cover the wait, listening and result stages, the hypotheses list, each
 * error message, repeat and cancelling.
 */
package ru.yandex.speechkit.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import jni.Person;
import jni.ShadowSpeechKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ru.yandex.speechkit.Error;
import ru.yandex.speechkit.R;
import ru.yandex.speechkit.Recognizer;
import ru.yandex.speechkit.SpeechKit;

@RunWith(RobolectricTestRunner.class)
public class RecognizerActivityTest {

	@Before
	public void configure() {
		ShadowSpeechKit.reset();
		SpeechKit.getInstance().configure(RuntimeEnvironment.getApplication(), "key");
	}

	/**
	 * Either extra may be null; missingModelIsNotAvailable passes a null model to reach the
	 * not-available error.
	 */
	static ActivityController<RecognizerActivity> build(String language, String model) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecognizerActivity.class)
				.putExtra(RecognizerActivity.EXTRA_LANGUAGE, language).putExtra(RecognizerActivity.EXTRA_MODEL, model);
		return Robolectric.buildActivity(RecognizerActivity.class, intent);
	}

	static ActivityController<RecognizerActivity> launch() {
		// setup() runs create, start and resume, so the first dialog is already up when it
		// returns.
		return build(Recognizer.Language.russian, Recognizer.Model.general).setup();
	}

	static void idle(long millis) {
		ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	static Dialog dialog() {
		// Always the most recently shown dialog, even one already dismissed, so checks read it
		// only after the looper has run.
		return ShadowDialog.getLatestDialog();
	}

	static void click(int id) {
		dialog().findViewById(id).performClick();
		idle(0);
	}

	static void assertResult(RecognizerActivity activity, int code, String extra, Object value) {
		assertTrue(activity.isFinishing());
		assertEquals(code, shadowOf(activity).getResultCode());
		assertEquals(value, shadowOf(activity).getResultIntent().getExtras().get(extra));
	}

	@Test
	public void confidentSpeechReturnsItsText() {
		Person.say(true, "привет");
		RecognizerActivity activity = launch().get();
		assertTrue(dialog() instanceof WaitDialog);
		// 100 ms is enough for the wait dialog to give way to listening; within three more seconds
		// the recording ends by itself and the confident text returns without a Ready press.
		idle(100);
		assertTrue(dialog() instanceof SearchDialog);
		idle(3000);
		assertResult(activity, RecognizerActivity.RESULT_OK, RecognizerActivity.EXTRA_RESULT, "привет");
	}

	@Test
	public void listeningFollowsThePowerAndReadyEndsTheRecording() {
		Person.say(true, "карта");
		RecognizerActivity activity = launch().get();
		idle(300);
		// The circles' scale is read twice, 100 ms apart: above 1 means power was above 0, and a
		// change means updates keep coming.
		View circles = dialog().findViewById(R.id.bro_common_speech_mic_back);
		float first = circles.getScaleX();
		idle(100);
		assertTrue(first > 1 && circles.getScaleX() != first);
		// After Ready, the progress view is visible and Ready is disabled, as
		// showAsRecognizingInProgress sets them.
		click(R.id.bro_common_speech_ready);
		assertEquals(View.VISIBLE, dialog().findViewById(R.id.bro_common_speech_progress).getVisibility());
		assertFalse(dialog().findViewById(R.id.bro_common_speech_ready).isEnabled());
		idle(500);
		assertResult(activity, RecognizerActivity.RESULT_OK, RecognizerActivity.EXTRA_RESULT, "карта");
	}

	@Test
	public void unconfidentHypothesesAreListed() {
		Person.say(false, "кот", "код");
		RecognizerActivity activity = launch().get();
		idle(3000);
		ListView list = (ListView) dialog().findViewById(R.id.bro_common_speech_list);
		assertEquals(2, list.getAdapter().getCount());
		// Clicks the second row, so the result is the second hypothesis rather than the best one.
		list.getAdapter().getView(1, null, list).performClick();
		assertResult(activity, RecognizerActivity.RESULT_OK, RecognizerActivity.EXTRA_RESULT, "код");

		activity = launch().get();
		idle(3000);
		click(R.id.bro_common_speech_cancel);
		assertResult(activity, RecognizerActivity.RESULT_ERROR, RecognizerActivity.EXTRA_ERROR, Error.ERROR_CANCELED);

		ActivityController<RecognizerActivity> returned = launch();
		idle(3000);
		// When stopped and restarted while the list shows, the activity starts over instead of
		// finishing: it is not finishing and the wait dialog is back.
		returned.pause().stop().restart().start().resume();
		assertFalse(returned.get().isFinishing());
		assertTrue(dialog() instanceof WaitDialog);
	}

	@Test
	public void errorsShowTheirMessage() {
		RecognizerActivity activity = launch().get();
		// With no speech scripted, ten seconds end in the timeout message.
		idle(10000);
		assertMessage(activity, R.string.bro_common_speech_dialog_timeout);
		Person.say(true, "ещё раз");
		// Repeat restarts recognition from the error dialog, and the newly scripted text comes
		// back as the result.
		click(R.id.bro_common_speech_repeat);
		idle(3000);
		assertResult(activity, RecognizerActivity.RESULT_OK, RecognizerActivity.EXTRA_RESULT, "ещё раз");

		// say(false) with no texts gives an unconfident answer with no hypotheses, which shows the
		// unrecognized message instead of a list.
		Person.say(false);
		assertMessage(launch().get(), R.string.bro_common_speech_dialog_unrecognized);

		// After reset() the kit is unconfigured, so the activity shows the open-error message.
		ShadowSpeechKit.reset();
		assertMessage(launch().get(), R.string.bro_common_speech_dialog_open_error);

		SpeechKit.getInstance().configure(RuntimeEnvironment.getApplication(), "key");
		// With mobile info cleared, the network message appears, and cancelling it returns
		// ERROR_NETWORK.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class))
				.setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, null);
		activity = launch().get();
		assertMessage(activity, R.string.bro_common_speech_dialog_network);
		click(R.id.bro_common_speech_cancel);
		assertResult(activity, RecognizerActivity.RESULT_ERROR, RecognizerActivity.EXTRA_ERROR, Error.ERROR_NETWORK);
	}

	static void assertMessage(RecognizerActivity activity, int message) {
		idle(3000);
		assertTrue(dialog() instanceof ErrorDialog);
		TextView text = (TextView) dialog().findViewById(R.id.bro_common_speech_title);
		// Compares with the string the activity resolves from the same id, so the check holds in
		// any locale.
		assertEquals(activity.getString(message), text.getText().toString());
	}

	/**
	 * Cancel while waiting, back while listening and leaving the screen all end with
	 * ERROR_CANCELED.
	 */
	@Test
	public void cancelOrLeavingReportsCanceled() {
		Person.say(true, "привет");
		RecognizerActivity waiting = launch().get();
		assertTrue(dialog() instanceof WaitDialog);
		click(R.id.bro_common_speech_cancel);
		assertResult(waiting, RecognizerActivity.RESULT_ERROR, RecognizerActivity.EXTRA_ERROR, Error.ERROR_CANCELED);

		RecognizerActivity listening = launch().get();
		idle(200);
		assertTrue(dialog() instanceof SearchDialog);
		// onBackPressed on a cancelable dialog calls cancel(), which reaches the dialog's cancel
		// listener.
		dialog().onBackPressed();
		idle(0);
		assertResult(listening, RecognizerActivity.RESULT_ERROR, RecognizerActivity.EXTRA_ERROR, Error.ERROR_CANCELED);

		ActivityController<RecognizerActivity> left = launch();
		idle(200);
		// Pausing and stopping the activity mid-listening sets the canceled result without any
		// button press.
		left.pause().stop();
		assertEquals(RecognizerActivity.RESULT_ERROR, shadowOf(left.get()).getResultCode());
		assertEquals(Error.ERROR_CANCELED, shadowOf(left.get()).getResultIntent().getSerializableExtra(RecognizerActivity.EXTRA_ERROR));
	}

	@Test
	public void missingModelIsNotAvailable() {
		// create() alone suffices: with a null model the activity is already finishing with
		// ERROR_NOT_AVAILABLE.
		RecognizerActivity activity = build(Recognizer.Language.russian, null).create().get();
		assertResult(activity, RecognizerActivity.RESULT_ERROR, RecognizerActivity.EXTRA_ERROR, Error.ERROR_NOT_AVAILABLE);
	}
}
