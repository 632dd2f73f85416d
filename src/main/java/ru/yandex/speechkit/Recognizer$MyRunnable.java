package ru.yandex.speechkit;

/**
 * Base of the runnables that Recognizer posts to its Handler; recognizer is the one reported.
 */
abstract class Recognizer$MyRunnable implements Runnable {
	final Recognizer recognizer;

	Recognizer$MyRunnable(final Recognizer owner, final Recognizer recognizer) {
		this.recognizer = recognizer;
	}
}
