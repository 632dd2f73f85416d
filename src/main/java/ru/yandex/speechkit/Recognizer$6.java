package ru.yandex.speechkit;

class Recognizer$6 extends Recognizer$MyRunnable {
	final Recognizer owner;
	final Recognition results;

	Recognizer$6(final Recognizer owner, final Recognizer recognizer, final Recognition results) {
		super(owner, recognizer);
		this.owner = owner;
		this.results = results;
	}

	/**
	 * Runs on the Handler thread and hands the results to the owner's current listener.
	 */
	@Override public void run() {
		owner.listener.onRecognitionDone(recognizer, results);
	}
}
