package ru.yandex.speechkit;

class Recognizer$4 extends Recognizer$MyRunnable {
	final Recognizer owner;
	final byte[] data;

	Recognizer$4(final Recognizer owner, final Recognizer recognizer, final byte[] data) {
		super(owner, recognizer);
		this.owner = owner;
		this.data = data;
	}

	@Override public void run() {
		owner.listener.onSoundDataRecorded(recognizer, data);
	}
}
