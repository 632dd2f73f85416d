package ru.yandex.speechkit;

class Recognizer$1 extends Recognizer$MyRunnable {
	final Recognizer owner;

	Recognizer$1(final Recognizer owner, final Recognizer recognizer) {
		super(owner, recognizer);
		this.owner = owner;
	}

	@Override public void run() {
		owner.listener.onRecordingBegin(recognizer);
	}
}
