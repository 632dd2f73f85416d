/*
 * Builds an alert dialog from a layout found by name through ResourceRegistery and shows the
 * message whose resource id the activity passes in. The Error is captured by the cancel listener.
 * The cancel button and back both go through cancel(), which hands that Error to onErrorInternal,
 * while repeat asks the activity to start again.
 */
package ru.yandex.speechkit.gui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ru.yandex.speechkit.Error;

/**
 * Shows an error message. Repeat starts a new recognition; cancel and back finish the activity
 * with the error.
 */
public class ErrorDialog extends AlertDialog {

	final RecognizerActivity recognizerActivity;
	final ResourceRegistery R;
	public ErrorDialog(Context context, RecognizerActivity recognizerActivity, final Error error, int messageResId) {
		super(context);
		this.recognizerActivity = recognizerActivity;
		R = ResourceRegistery.getInstance();
		View cv = View.inflate(context, R.getIdentifier("layout", "bro_common_speech_error_dialog"), null);
		((TextView) cv.findViewById(R.getIdentifier("id", "bro_common_speech_title"))).setText(messageResId);
		((Button) cv.findViewById(R.getIdentifier("id", "bro_common_speech_repeat"))).setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Repeat does not call cancel(), so onErrorInternal is not reached and the error
				// is not reported for this press.
				ErrorDialog.this.recognizerActivity.start();
			}
		});
		((Button) cv.findViewById(R.getIdentifier("id", "bro_common_speech_cancel"))).setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				ErrorDialog.this.cancel();
			}
		});
		// Only cancel() reaches this listener: the activity's own dismiss() reports nothing.
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				ErrorDialog.this.recognizerActivity.onErrorInternal(error);
			}
		});
		setView(cv);
	}
}
