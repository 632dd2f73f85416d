package ru.yandex.speechkit;

class Recognizer$3 extends Recognizer$MyRunnable {
	final Recognizer owner;

	Recognizer$3(final Recognizer owner, final Recognizer recognizer) {
		super(owner, recognizer);
		this.owner = owner;
	}

	@Override public void run() {
		owner.listener.onRecordingDone(recognizer);
	}
}
