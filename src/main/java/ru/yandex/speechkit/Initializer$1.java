package ru.yandex.speechkit;

class Initializer$1 implements Runnable {
	final Initializer owner;
	final Initializer initializer;

	Initializer$1(final Initializer owner, final Initializer initializer) {
		this.owner = owner;
		this.initializer = initializer;
	}

	@Override public void run() {
		owner.listener.onInitializerBegin(initializer);
	}
}
