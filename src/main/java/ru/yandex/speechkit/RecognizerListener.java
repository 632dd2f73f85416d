/*
 * Callbacks of one recognition session. In the tests a session reports begin, sound and power
 * (plus speech when a voice is heard), then done and either a Recognition or an Error. A network
 * error comes alone.
 */
package ru.yandex.speechkit;

/**
 * Callbacks of a Recognizer session. Each runs on the thread that created the Recognizer.
 */
public interface RecognizerListener {
	void onRecordingBegin(Recognizer recognizer);
	void onSpeechDetected(Recognizer recognizer);
	void onRecordingDone(Recognizer recognizer);
	void onSoundDataRecorded(Recognizer recognizer, byte[] data);
	void onPowerUpdated(Recognizer recognizer, float power);
	void onRecognitionDone(Recognizer recognizer, Recognition recognition);
	void onError(Recognizer recognizer, Error error);
}
