package ru.yandex.speechkit;

class Recognizer$7 extends Recognizer$MyRunnable {
	final Recognizer owner;
	final Error error;

	Recognizer$7(final Recognizer owner, final Recognizer recognizer, final Error error) {
		super(owner, recognizer);
		this.owner = owner;
		this.error = error;
	}

	/**
	 * Delivers the error to the owner's listener on the Handler thread.
	 */
	@Override public void run() {
		owner.listener.onError(recognizer, error);
	}
}
