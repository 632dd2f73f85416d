/*
 * Wraps a native speech recognizer and forwards its events to a RecognizerListener. The
 * constructor creates a native listener binding and passes its handle, together with the language
 * and model strings, to native_Create. Each public method forwards to a native call on the stored
 * handle. Recording, speech, power, sound data, result and error events enter through the private
 * *Internal methods and are posted as runnables to a Handler, so listener callbacks run on the
 * thread that built the Recognizer. finalize frees both native handles once.
 */
package ru.yandex.speechkit;

import android.os.Handler;

public class Recognizer
{
	RecognizerListener listener;
	
	/**
	 * For example, language Recognizer.Language.russian ("ru-RU") with model
	 * Recognizer.Model.general or Recognizer.Model.maps.
	 */
	static public Recognizer create(final String language, final String model, final RecognizerListener listener) {
		// The strings are not checked here and go straight to the native side; for example,
		// create(Recognizer.Language.russian, Recognizer.Model.maps, l) passes "ru-RU" and "maps".
		return new Recognizer(language, model, listener);
	}
	
	private Recognizer(final String language, final String model, final RecognizerListener listener) {
		this.listener = listener;
		// new Handler() takes the creating thread's Looper, so the recognizer must be built on a
		// thread that has one, and all listener calls land there.
		handler = new Handler();
		// This is created before native_Create because the recognizer is built around this
		// binding's handle.
		native_listenerBinding = native_ListenerBindingCreate();
		native_recognizer = native_Create(language, model, native_listenerBinding);
	}

	@Override
	protected void finalize() {
		// A non-null handler means the native handles are still held; nulling it afterwards stops
		// a second call from destroying them again.
		if (handler != null) {
			native_Destroy(native_recognizer);
			native_ListenerBindingDestroy(native_listenerBinding);
			
			handler = null;
			listener = null;
		}
	}
	
	private native long native_Create(String language, String model, long listenerBinding);
	private native void native_Destroy(long recognizer);
	private native void native_start(long recognizer);
	private native void native_finishRecording(long recognizer);
	private native void native_cancel(long recognizer);
	private native String native_getLanguage(long recognizer);
	private native String native_getModel(long recognizer);
	private native void native_setVADEnabled(long recognizer, boolean enabled);
	private native boolean native_getVADEnabled(long recognizer);
	private static native boolean native_isRecognitionAvailable();

	private Handler handler;
	private long native_recognizer;
	private long native_listenerBinding;

	private native long native_ListenerBindingCreate();
	private native void native_ListenerBindingDestroy(long listenerBinding);
	
	/**
	 * start, finishRecording and cancel report their outcome through the listener callbacks below,
	 * not through return values.
	 */
	public void start() {
		native_start(native_recognizer);
	}
	public void finishRecording() {
		native_finishRecording(native_recognizer);
	}
	public void cancel() {
		native_cancel(native_recognizer);
	}
	/**
	 * This static check needs no Recognizer instance.
	 */
	public static boolean isRecognitionAvailable() {
		return native_isRecognitionAvailable();
	}
	public String getLanguage() {
		return native_getLanguage(native_recognizer);
	}
	public String getModel() {
		return native_getModel(native_recognizer);
	}
	/**
	 * The value lives on the native side, and getVADEnabled reads it back from there rather than
	 * from a Java field.
	 */
	public void setVADEnabled(boolean value) {
		native_setVADEnabled(native_recognizer, value);
	}
	public boolean getVADEnabled() {
		return native_getVADEnabled(native_recognizer);
	}
	
	private void onRecordingBeginInternal() {
		handler.post(new OnRecordingBegin(this, this));
	}
	private void onSpeechDetectedInternal() {
		handler.post(new OnSpeechDetected(this, this));
	}
	private void onRecordingDoneInternal() {
		handler.post(new OnRecordingDone(this, this));
	}
	/**
	 * The same array reference is handed on to the listener; it is not copied here.
	 */
	private void onSoundDataRecordedInternal(final byte[] data) {
		handler.post(new OnSoundDataRecorded(this, this, data));
	}
	private void onPowerUpdatedInternal(final float power) {
		handler.post(new OnPowerUpdated(this, this, power));
	}
	private void onRecognitionDoneInternal(final Recognition results) {
		handler.post(new OnRecognitionDone(this, this, results));
	}
	private void onErrorInternal(final Error error) {
		handler.post(new OnError(this, this, error));
	}

	/**
	 * Base of the runnables that Recognizer posts to its Handler; recognizer is the one reported.
	 */
	static abstract class MyRunnable implements Runnable {
		final Recognizer recognizer;

		/**
		 * Only recognizer, the object reported to the listener, is stored; each subclass keeps
		 * owner itself to reach the listener.
		 */
		MyRunnable(final Recognizer owner, final Recognizer recognizer) {
			this.recognizer = recognizer;
		}
	}

	static class OnRecordingBegin extends MyRunnable {
		final Recognizer owner;

		OnRecordingBegin(final Recognizer owner, final Recognizer recognizer) {
			super(owner, recognizer);
			this.owner = owner;
		}

		/**
		 * This runs on the handler's thread and reads owner.listener at that moment.
		 */
		@Override public void run() {
			owner.listener.onRecordingBegin(recognizer);
		}
	}

	static class OnSpeechDetected extends MyRunnable {
		final Recognizer owner;

		OnSpeechDetected(final Recognizer owner, final Recognizer recognizer) {
			super(owner, recognizer);
			this.owner = owner;
		}

		@Override public void run() {
			owner.listener.onSpeechDetected(recognizer);
		}
	}

	static class OnRecordingDone extends MyRunnable {
		final Recognizer owner;

		OnRecordingDone(final Recognizer owner, final Recognizer recognizer) {
			super(owner, recognizer);
			this.owner = owner;
		}

		@Override public void run() {
			owner.listener.onRecordingDone(recognizer);
		}
	}

	static class OnSoundDataRecorded extends MyRunnable {
		final Recognizer owner;
		final byte[] data;

		OnSoundDataRecorded(final Recognizer owner, final Recognizer recognizer, final byte[] data) {
			super(owner, recognizer);
			this.owner = owner;
			this.data = data;
		}

		@Override public void run() {
			owner.listener.onSoundDataRecorded(recognizer, data);
		}
	}

	static class OnPowerUpdated extends MyRunnable {
		final Recognizer owner;
		final float power;

		OnPowerUpdated(final Recognizer owner, final Recognizer recognizer, final float power) {
			super(owner, recognizer);
			this.owner = owner;
			this.power = power;
		}

		/**
		 * power was captured when the event was posted, so the listener sees the value from that
		 * event.
		 */
		@Override public void run() {
			owner.listener.onPowerUpdated(recognizer, power);
		}
	}

	static class OnRecognitionDone extends MyRunnable {
		final Recognizer owner;
		final Recognition results;

		OnRecognitionDone(final Recognizer owner, final Recognizer recognizer, final Recognition results) {
			super(owner, recognizer);
			this.owner = owner;
			this.results = results;
		}

		@Override public void run() {
			owner.listener.onRecognitionDone(recognizer, results);
		}
	}

	static class OnError extends MyRunnable {
		final Recognizer owner;
		final Error error;

		OnError(final Recognizer owner, final Recognizer recognizer, final Error error) {
			super(owner, recognizer);
			this.owner = owner;
			this.error = error;
		}

		@Override public void run() {
			owner.listener.onError(recognizer, error);
		}
	}

	/**
	 * Holds language codes for create's language argument, read statically; for example,
	 * Recognizer.Language.russian is "ru-RU".
	 */
	public static abstract class Language {
		final Recognizer owner;
		public Language(Recognizer owner) {
			this.owner = owner;
		}

		public final static String russian = "ru-RU";
	}

	/**
	 * Holds model names for create's model argument, read statically as Recognizer.Model.general
	 * or Recognizer.Model.maps.
	 */
	public static abstract class Model {
		final Recognizer owner;
		public Model(Recognizer owner) {
			this.owner = owner;
		}

		public final static String general = "general";
		public final static String maps = "maps";
	}
}
