package ru.yandex.speechkit;

class Recognizer$2 extends Recognizer$MyRunnable {
	final Recognizer owner;

	Recognizer$2(final Recognizer owner, final Recognizer recognizer) {
		super(owner, recognizer);
		this.owner = owner;
	}

	@Override public void run() {
		owner.listener.onSpeechDetected(recognizer);
	}
}
