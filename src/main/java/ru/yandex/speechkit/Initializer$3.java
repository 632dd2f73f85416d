package ru.yandex.speechkit;

class Initializer$3 implements Runnable {
	final Initializer owner;
	final Initializer initializer;
	final Error error;

	Initializer$3(final Initializer owner, final Initializer initializer, final Error error) {
		this.owner = owner;
		this.initializer = initializer;
		this.error = error;
	}

	@Override public void run() {
		owner.listener.onError(initializer, error);
	}
}
