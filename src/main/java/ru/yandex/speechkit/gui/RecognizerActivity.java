/*
 * Runs one speech recognition session as a dimmed overlay and returns its outcome to the caller
 * through setResult. Language and model come from intent extras; onStart creates a Recognizer with
 * this activity as listener and shows a wait dialog, and the recognizer callbacks move on to a
 * listening dialog, an in-progress state and finally a result or error dialog. Every path ends in
 * onRecognitionDoneInternal, returning text under EXTRA_RESULT with RESULT_OK, or onErrorInternal,
 * returning an Error under EXTRA_ERROR with RESULT_ERROR.
 */
package ru.yandex.speechkit.gui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import ru.yandex.speechkit.Error;
import ru.yandex.speechkit.Recognition;
import ru.yandex.speechkit.Recognizer;
import ru.yandex.speechkit.RecognizerListener;

public class RecognizerActivity extends Activity implements RecognizerListener {

	public static final String EXTRA_LANGUAGE = "ru.yandex.speechkit.language";
	public static final String EXTRA_MODEL = "ru.yandex.speechkit.model";
	public static final String EXTRA_RESULT = "ru.yandex.speechkit.result";
	public static final String EXTRA_ERROR = "ru.yandex.speechkit.error";

	/**
	 * These shadow Activity.RESULT_OK, which is -1, so callers must compare against these
	 * constants; a success arrives as 1.
	 */
	public static final int RESULT_OK = 1;
	public static final int RESULT_ERROR = 2;

	private static String TAG = "SpeechKit.RecognizerActivity";

	/**
	 * Resource lookup by type and name; it depends on ResourceRegistery.initialize in onCreate,
	 * and the dialogs fetch the same instance.
	 */
	private ResourceRegistery R;

	private Recognizer speechRecognizer;
	private String language;
	private String model;
	/**
	 * Set by both internal finishers; onStop reads it to decide whether to report ERROR_CANCELED.
	 */
	private boolean haveResult;

	private WaitDialog waitDialog;
	private SearchDialog searchDialog;
	private ErrorDialog errorDialog;
	private AlertDialog resultsDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ResourceRegistery.initialize(getResources(), getPackageName());
		R = ResourceRegistery.getInstance();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.getIdentifier("layout", "speechkit_recognizer_activity"));
		// Older platforms blur what lies behind the window; newer ones dim it to 80 percent
		// instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		} else {
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.dimAmount = 0.8f;
			getWindow().setAttributes(params);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		language = getIntent().getStringExtra(EXTRA_LANGUAGE);
		model = getIntent().getStringExtra(EXTRA_MODEL);
		// Without both extras no Recognizer can be created, so the activity finishes at once with
		// ERROR_NOT_AVAILABLE.
		if (language == null || model == null) {
			onErrorInternal(Error.ERROR_NOT_AVAILABLE);
		}
	}

	@Override
	protected void onStart() {
		Log.d(TAG, "onStart");
		super.onStart();
		start();
	}

	@Override
	protected void onStop() {
		Log.d(TAG, "onStop");
		super.onStop();
		// Leaving the screen stops any session, and if nothing was delivered the caller sees
		// ERROR_CANCELED.
		if (speechRecognizer != null) {
			speechRecognizer.cancel();
		}
		if (!haveResult) {
			Intent intent = new Intent();
			intent.putExtra(EXTRA_ERROR, Error.ERROR_CANCELED);
			setResult(RESULT_ERROR, intent);
		}
	}

	void start() {
		Log.d(TAG, "start");
		// Clears dialogs from an earlier run, since start repeats on every onStart; this also
		// nulls waitDialog, so a fresh one is built below.
		dismissDialogs();
		speechRecognizer = Recognizer.create(language, model, this);

		if (waitDialog == null) {
			waitDialog = new WaitDialog(this, this);
		}
		waitDialog.show();

		// The wait dialog is shown first because onRecordingBegin only moves on to the search
		// dialog while it is showing.
		speechRecognizer.start();
	}

	/**
	 * Ends recording early while recognition goes on; the search dialog switches to its
	 * in-progress look.
	 */
	void finishRecording() {
		Log.d(TAG, "finish");
		if (speechRecognizer != null) {
			speechRecognizer.finishRecording();
		}
		if (searchDialog != null && searchDialog.isShowing()) {
			searchDialog.showAsRecognizingInProgress();
		}
	}

	void cancel() {
		Log.d(TAG, "cancel");
		dismissDialogs();
		if (speechRecognizer != null) {
			speechRecognizer.cancel();
		}
		onErrorInternal(Error.ERROR_CANCELED);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.d(TAG, "onConfigurationChanged");
		super.onConfigurationChanged(newConfig);
	}

	
	@Override
	public void onRecordingBegin(Recognizer recognizer) {
		// A late callback after the wait dialog is gone, for example once an error dialog replaced
		// it, changes nothing.
		if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
			if (searchDialog == null) {
				searchDialog = new SearchDialog(this, this);
			}
			searchDialog.show();
			searchDialog.showAsListening();
		}
	}

	@Override
	public void onRecordingDone(Recognizer recognizer) {
		showAsInProgress();
	}
	
	@Override
	public void onSpeechDetected(Recognizer recognizer) {
	}

	@Override
	public void onPowerUpdated(Recognizer recognizer, float power) {
		if (searchDialog != null && searchDialog.isShowing()) {
			searchDialog.onPowerUpdated(power);
		}
	}

	@Override
	public void onSoundDataRecorded(Recognizer recognizer, byte[] data) {
	}

	@Override
	public void onRecognitionDone(Recognizer recognizer, Recognition recognition){
		// Results are shown only while the search dialog is on screen; after a cancel or an error
		// the callback is ignored.
		if (searchDialog != null && searchDialog.isShowing()) {
			searchDialog.dismiss();
			showResults(recognition);
		}
	}

	@Override
	public void onError(Recognizer r, Error error) {
		Log.d(TAG, "onError: " + error.getString());
		// Server and network errors share one message, a cancel finishes silently, and any other
		// code gets the generic message.
		switch (error) {
			case ERROR_SERVER:
			case ERROR_NETWORK: {
				showErrorMessageDialog(error, R.getIdentifier("string", "bro_common_speech_dialog_network"));
				break;
			}
			case ERROR_NO_SPEECH: {
				showErrorMessageDialog(error, R.getIdentifier("string", "bro_common_speech_dialog_timeout"));
				break;
			}
			case ERROR_CANCELED: {
				onErrorInternal(error);
				break;
			}
			default: {
				showErrorMessageDialog(error, R.getIdentifier("string", "bro_common_speech_dialog_open_error"));
				break;
			}
		}
	}
	
	private void showAsInProgress() {
		if (searchDialog != null && searchDialog.isShowing()) {
			searchDialog.showAsRecognizingInProgress();
		}
	}

	private void dismissDialogs() {
		Log.d(TAG, "dismissDialogs");
		if (waitDialog != null) {
			waitDialog.dismiss();
			waitDialog = null;
		}
		if (searchDialog != null) {
			searchDialog.dismiss();
			searchDialog = null;
		}
		if (errorDialog != null) {
			errorDialog.dismiss();
			errorDialog = null;
		}
		if (resultsDialog != null) {
			// Dismissed by the activity, not by the user, so its onStop must not report a cancel.
			((ResultsDialog) resultsDialog).resultSelected = true;
			resultsDialog.dismiss();
			resultsDialog = null;
		}
	}

	/**
	 * Показываем сообщение об ошибке
	 * @param errorMessageResourceId идентификатор строки в ресурсах приложения
	 */
	private void showErrorMessageDialog(Error error, int errorMessageResourceId) {
		Log.d(TAG, "showErrorMessageDialog");
		// Only a showing wait or search dialog is cleared first; an already visible results or
		// error dialog is left as it is.
		if ((searchDialog != null && searchDialog.isShowing()) ||
				(waitDialog != null && waitDialog.isShowing())) {
			dismissDialogs();
		}
		errorDialog = new ErrorDialog(this, this, error, errorMessageResourceId);
		errorDialog.show();
	}

	private void showResults(Recognition recognition) {
		Log.d(TAG, "showResults");
		dismissDialogs();
		// Confident: the first hypothesis is returned directly, so ["play","pay"] yields "play".
		// No hypotheses: an unrecognized message carrying ERROR_CANCELED. Otherwise the user picks
		// from a list.
		if (recognition.isResultConfident()) {
			onRecognitionDoneInternal(recognition.getResult().getText());
		} else {
			if (recognition.getAllResults().length == 0) {
				showErrorMessageDialog(Error.ERROR_CANCELED, R.getIdentifier("string", "bro_common_speech_dialog_unrecognized"));
			} else {
				resultsDialog = new ResultsDialog(this, this, recognition.asList());
				resultsDialog.show();
			}
		}
	}

	void onRecognitionDoneInternal(String results) {
		Log.d(TAG, "onRecognitionDoneInternal");
		// haveResult is set before finish so the onStop that follows keeps this result.
		haveResult = true;
		Intent intent = new Intent();
		intent.putExtra(EXTRA_RESULT, results);
		setResult(RESULT_OK, intent);
		finish();
	}

	void onErrorInternal(Error error_) {
		Log.d(TAG, "onErrorInternal");
		haveResult = true;
		Intent intent = new Intent();
		intent.putExtra(EXTRA_ERROR, error_);
		setResult(RESULT_ERROR, intent);
		finish();
	}
	
}
