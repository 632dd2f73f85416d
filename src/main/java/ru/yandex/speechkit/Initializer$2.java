package ru.yandex.speechkit;

class Initializer$2 implements Runnable {
	final Initializer owner;
	final Initializer initializer;

	Initializer$2(final Initializer owner, final Initializer initializer) {
		this.owner = owner;
		this.initializer = initializer;
	}

	@Override public void run() {
		owner.listener.onInitializerDone(initializer);
	}
}
