/*
 * Replaces Recognizer's native methods with callbacks posted on the main looper: start begins
 * recording after 100 ms, then produces synthetic 100 ms chunks until finishRecording, cancel or
 * the VAD limit stops it, and the result comes 300 ms later from Person's hypotheses, so a test
 * must advance the main looper to see any event.
 */
package jni;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import ru.yandex.speechkit.Error;
import ru.yandex.speechkit.Recognition;
import ru.yandex.speechkit.RecognitionHypothesis;
import ru.yandex.speechkit.Recognizer;

/**
 * Stand-in for Recognizer's native part: a microphone that records a tone while the Person
 * speaks (silence otherwise), voice activity detection, and a server that answers with the
 * Person's hypotheses. Every event goes back through Recognizer's own on…Internal methods.
 */
@Implements(value = Recognizer.class, isInAndroidSdk = false)
public class ShadowRecognizer {
	static final int CHUNK_MS = 100;
	static final int CHUNK_BYTES = 3200; // 100 ms of 16 kHz, 16-bit mono PCM
	static final int SPEECH_CHUNKS = 10;
	static final int VAD_PAUSE_CHUNKS = 5;
	static final int SILENCE_WAIT_CHUNKS = 50;
	static final int SERVER_MS = 300;
	static final int MICROPHONE_OPEN_MS = 100;

	@RealObject Recognizer recognizer;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private String language;
	private String model;
	private boolean vadEnabled = true;
	private boolean recording;
	private boolean speechDetected;
	private int chunk;

	@Implementation
	protected long native_ListenerBindingCreate() {
		return 1;
	}

	@Implementation
	protected void native_ListenerBindingDestroy(long listenerBinding) {
	}

	@Implementation
	protected long native_Create(String language_, String model_, long listenerBinding) {
		language = language_;
		model = model_;
		return 1;
	}

	@Implementation
	protected void native_Destroy(long handle) {
		handler.removeCallbacksAndMessages(null);
	}

	@Implementation
	protected String native_getLanguage(long handle) {
		return language;
	}

	@Implementation
	protected String native_getModel(long handle) {
		return model;
	}

	@Implementation
	protected void native_setVADEnabled(long handle, boolean enabled) {
		vadEnabled = enabled;
	}

	@Implementation
	protected boolean native_getVADEnabled(long handle) {
		return vadEnabled;
	}

	@Implementation
	protected static boolean native_isRecognitionAvailable() {
		return ShadowSpeechKit.context != null && connectionType() != 0;
	}

	/**
	 * The native part asks NetworkReachabilityHelper, which is not public, through JNI.
	 */
	static int connectionType() {
		try {
			return ReflectionHelpers.callStaticMethod(
					Class.forName("ru.yandex.speechkit.internal.NetworkReachabilityHelper"), "getConnectionType",
					ClassParameter.from(android.content.Context.class, ShadowSpeechKit.context));
		} catch (ClassNotFoundException e) {
			throw new LinkageError(e.toString(), e);
		}
	}

	@Implementation
	protected void native_start(long handle) {
		if (ShadowSpeechKit.apiKey == null) {
			report("onErrorInternal", Error.class, Error.ERROR_API_KEY);
		} else if (connectionType() == 0) {
			report("onErrorInternal", Error.class, Error.ERROR_NETWORK);
		} else {
			recording = true;
			speechDetected = false;
			chunk = 0;
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					report("onRecordingBeginInternal", null, null);
					record();
				}
			}, MICROPHONE_OPEN_MS);
		}
	}

	@Implementation
	protected void native_finishRecording(long handle) {
		if (!recording) {
			return;
		}
		recording = false;
		handler.removeCallbacksAndMessages(null);
		report("onRecordingDoneInternal", null, null);
		final String[] hypotheses = Person.hypotheses;
		final boolean confident = Person.confident;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!speechDetected) {
					report("onErrorInternal", Error.class, Error.ERROR_NO_SPEECH);
					return;
				}
				RecognitionHypothesis[] results = new RecognitionHypothesis[hypotheses.length];
				for (int i = 0; i < hypotheses.length; i++) {
					results[i] = new RecognitionHypothesis(hypotheses[i]);
				}
				report("onRecognitionDoneInternal", Recognition.class,
						new Recognition(results, confident && results.length > 0));
			}
		}, SERVER_MS);
	}

	@Implementation
	protected void native_cancel(long handle) {
		recording = false;
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Records one chunk: a tone whose loudness varies while the Person speaks, silence otherwise.
	 */
	private void record() {
		boolean speaking = Person.hypotheses != null && chunk < SPEECH_CHUNKS;
		byte[] data = new byte[CHUNK_BYTES];
		if (speaking) {
			double amplitude = Short.MAX_VALUE * (0.5 + 0.4 * Math.sin(chunk));
			for (int i = 0; i < data.length / 2; i++) {
				short sample = (short) (amplitude * Math.sin(2 * Math.PI * 440 * i / 16000));
				data[2 * i] = (byte) sample;
				data[2 * i + 1] = (byte) (sample >> 8);
			}
			if (!speechDetected) {
				speechDetected = true;
				report("onSpeechDetectedInternal", null, null);
			}
		}
		report("onSoundDataRecordedInternal", byte[].class, data);
		report("onPowerUpdatedInternal", float.class, power(data));
		chunk++;
		// With VAD on, speech stops recording after 10 + 5 = 15 chunks (1.5 s) and silence after
		// 50 chunks (5 s); with VAD off, recording runs until finishRecording or cancel.
		if (vadEnabled && chunk >= (speechDetected ? SPEECH_CHUNKS + VAD_PAUSE_CHUNKS : SILENCE_WAIT_CHUNKS)) {
			native_finishRecording(0);
			return;
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				record();
			}
		}, CHUNK_MS);
	}

	/**
	 * The root mean square of the 16-bit little-endian samples, from 0 (silence) to 1.
	 */
	static float power(byte[] data) {
		double sum = 0;
		for (int i = 0; i < data.length; i += 2) {
			short sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
			sum += (double) sample * sample;
		}
		return (float) (Math.sqrt(sum / (data.length / 2)) / Short.MAX_VALUE);
	}

	private <T> void report(String method, Class<T> type, T value) {
		if (type == null) {
			ReflectionHelpers.callInstanceMethod(recognizer, method);
		} else {
			ReflectionHelpers.callInstanceMethod(recognizer, method, ClassParameter.from(type, value));
		}
	}
}
