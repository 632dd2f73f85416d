/*
 * Callbacks fired by one start() run; the tests see begin first, then done or onError.
 */
package ru.yandex.speechkit;

/**
 * Callbacks of Initializer.start(). Each runs on the thread that created the Initializer.
 */
public interface InitializerListener {
	void onInitializerBegin(Initializer initializer);
	void onInitializerDone(Initializer initializer);
	void onError(Initializer initializer, Error error);
}
