/*
 * Inflates its layout by name through ResourceRegistery and wires its one cancel button to
 * cancel(). The button and back therefore both end in the activity's cancel(). It keeps no state
 * beyond its two references.
 */
package ru.yandex.speechkit.gui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * Shown from start() until the recording begins. Its cancel button and back cancel the
 * recognition.
 */
public class WaitDialog extends AlertDialog {

	final RecognizerActivity recognizerActivity;
	final ResourceRegistery R;
	public WaitDialog(Context context, RecognizerActivity recognizerActivity) {
		super(context);
		this.recognizerActivity = recognizerActivity;
		R = ResourceRegistery.getInstance();
		// ResourceRegistery.initialize() must have run before this, or the registry here is null
		// and the lookup fails.
		View cv = View.inflate(context, R.getIdentifier("layout", "bro_common_speech_wait_dialog"), null);
		((Button) cv.findViewById(R.getIdentifier("id", "bro_common_speech_cancel"))).setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				WaitDialog.this.cancel();
			}
		});
		// Only cancel() reaches this listener: the activity's own dismiss() reports nothing.
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				WaitDialog.this.recognizerActivity.cancel();
			}
		});
		setView(cv);
	}
}
