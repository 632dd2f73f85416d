/*
 * Runs the recognition screen from start to finish and prints what it returned. The say property
 * scripts the speech through Person. The screen then launches with Russian and the general model,
 * and the main looper is pumped in 100 ms steps. Each pass answers whichever dialog is showing: it
 * taps the first row of a hypotheses list, or presses cancel on an error dialog. Once the activity
 * is finishing, the result code and both result extras are read back from its shadow.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import jni.Person;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ru.yandex.speechkit.R;
import ru.yandex.speechkit.Recognizer;
import ru.yandex.speechkit.SpeechKit;
import ru.yandex.speechkit.gui.ErrorDialog;
import ru.yandex.speechkit.gui.RecognizerActivity;
import ru.yandex.speechkit.gui.ResultsDialog;

/**
 * An app that starts the recognition screen for a result, under Robolectric. -Dsay is what the
 * person says: hypotheses split by "|", a leading "?" when the server is not confident, empty for
 * silence.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechExample {

	@Test
	public void run() {
		// The kit has to be configured before the activity is built; RecognizerActivityTest shows
		// that an unconfigured kit ends in the open-error message.
		SpeechKit.getInstance().configure(RuntimeEnvironment.getApplication(), "example-api-key");
		String say = System.getProperty("say", "");
		if (!say.isEmpty()) {
			boolean confident = !say.startsWith("?");
			// Example: "?a|b" gives confident false and texts "a|b", which splits into two
			// hypotheses; "?" alone leaves an empty string, so Person gets no hypotheses at all.
			// The bar is escaped because split takes a regular expression.
			String texts = confident ? say : say.substring(1);
			Person.say(confident, texts.isEmpty() ? new String[0] : texts.split("\\|"));
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecognizerActivity.class)
				.putExtra(RecognizerActivity.EXTRA_LANGUAGE, Recognizer.Language.russian)
				.putExtra(RecognizerActivity.EXTRA_MODEL, Recognizer.Model.general);
		RecognizerActivity activity = Robolectric.buildActivity(RecognizerActivity.class, intent).setup().get();
		// The loop has no exit other than the activity finishing. Each pass moves the clock 100
		// ms, so recording, timeouts and replies come due.
		while (!activity.isFinishing()) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Dialog dialog = ShadowDialog.getLatestDialog();
			// getLatestDialog keeps returning the last dialog shown even after it is dismissed, so
			// isShowing keeps a closed dialog from being clicked again.
			if (dialog instanceof ResultsDialog && dialog.isShowing()) {
				ListView list = (ListView) dialog.findViewById(R.id.bro_common_speech_list);
				System.out.println("list: " + list.getAdapter().getCount() + " lines, tapping the first");
				// getView builds a fresh row and clicks that row directly, so this relies on each
				// row carrying its own click listener; a ListView item-click listener is not
				// reached this way.
				list.getAdapter().getView(0, null, list).performClick();
			} else if (dialog instanceof ErrorDialog && dialog.isShowing()) {
				System.out.println("error dialog: " + ((TextView) dialog.findViewById(R.id.bro_common_speech_title)).getText());
				dialog.findViewById(R.id.bro_common_speech_cancel).performClick();
			}
		}
		// Reads what setResult stored; the extras below assume the activity set a result intent
		// before finishing.
		Intent result = shadowOf(activity).getResultIntent();
		System.out.println("result code: " + shadowOf(activity).getResultCode());
		System.out.println("EXTRA_RESULT: " + result.getStringExtra(RecognizerActivity.EXTRA_RESULT));
		// The tests expect EXTRA_RESULT with RESULT_OK and an Error in EXTRA_ERROR with
		// RESULT_ERROR; whichever extra is absent prints as null.
		System.out.println("EXTRA_ERROR: " + result.getSerializableExtra(RecognizerActivity.EXTRA_ERROR));
	}
}
