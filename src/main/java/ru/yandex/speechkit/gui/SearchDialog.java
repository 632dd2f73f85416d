/*
 * The constructor looks up the layout and its views by name once and keeps them in fields. This
 * lets the activity switch the same dialog between listening and in-progress states. Those two
 * methods toggle which views are visible and whether Ready is enabled, and onPowerUpdated rescales
 * the circles in between. Ready asks the activity to finish the recording; cancel and back both
 * reach cancel(), which cancels the recognition in the activity.
 */
package ru.yandex.speechkit.gui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The listening dialog: the microphone, circles behind it that follow the voice's power, and
 * Ready, which ends the recording. While the server works, a spinner replaces the microphone.
 */
public class SearchDialog extends AlertDialog {

	final RecognizerActivity recognizerActivity;
	final ResourceRegistery R;
	final TextView title;
	final View micBack;
	final View micFront;
	final View progress;
	final Button ready;
	public SearchDialog(Context context, RecognizerActivity recognizerActivity) {
		super(context);
		this.recognizerActivity = recognizerActivity;
		R = ResourceRegistery.getInstance();
		View cv = View.inflate(context, R.getIdentifier("layout", "bro_common_speech_search_dialog"), null);
		title = (TextView) cv.findViewById(R.getIdentifier("id", "bro_common_speech_title"));
		micBack = cv.findViewById(R.getIdentifier("id", "bro_common_speech_mic_back"));
		micFront = cv.findViewById(R.getIdentifier("id", "bro_common_speech_mic_front"));
		progress = cv.findViewById(R.getIdentifier("id", "bro_common_speech_progress"));
		ready = (Button) cv.findViewById(R.getIdentifier("id", "bro_common_speech_ready"));
		ready.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ready leaves this dialog unchanged; the switch to the progress view comes from
				// the activity calling showAsRecognizingInProgress, as RecognizerActivityTest
				// checks after Ready.
				SearchDialog.this.recognizerActivity.finishRecording();
			}
		});
		((Button) cv.findViewById(R.getIdentifier("id", "bro_common_speech_cancel"))).setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				SearchDialog.this.cancel();
			}
		});
		// Only cancel() reaches this listener: the activity's own dismiss() reports nothing.
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				SearchDialog.this.recognizerActivity.cancel();
			}
		});
		setView(cv);
	}

	public void showAsListening() {
		title.setText(R.getIdentifier("string", "bro_common_speech_dialog_title"));
		micFront.setVisibility(View.VISIBLE);
		micBack.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
		// Both state methods set every view they touch, so either can follow the other without
		// leftovers.
		ready.setEnabled(true);
	}

	/**
	 * power runs from 0 (silence) to 1: the circles grow up to twice the microphone's size.
	 */
	public void onPowerUpdated(float power) {
		// Example: power 0.5 gives scale 1.5 on both axes. The scale is absolute, not cumulative,
		// so each update replaces the last one.
		float scale = 1 + power;
		micBack.setScaleX(scale);
		micBack.setScaleY(scale);
	}

	public void showAsRecognizingInProgress() {
		title.setText(R.getIdentifier("string", "bro_common_speech_dialog_wait"));
		micFront.setVisibility(View.GONE);
		micBack.setVisibility(View.GONE);
		progress.setVisibility(View.VISIBLE);
		// A disabled button delivers no clicks, so finishRecording cannot be called again while
		// the server works.
		ready.setEnabled(false);
	}
}
