package ru.yandex.speechkit;

class Recognizer$5 extends Recognizer$MyRunnable {
	final Recognizer owner;
	final float power;

	Recognizer$5(final Recognizer owner, final Recognizer recognizer, final float power) {
		super(owner, recognizer);
		this.owner = owner;
		this.power = power;
	}

	@Override public void run() {
		owner.listener.onPowerUpdated(recognizer, power);
	}
}
