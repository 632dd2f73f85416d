/*
 * Wraps a native initializer so its progress reaches a Java InitializerListener. create touches
 * the SpeechKit singleton first, and the constructor builds a native listener binding whose handle
 * it passes to native_Create. start then runs the native side. Events come in through the private
 * *Internal methods, which post runnables to a Handler, so listener callbacks run on the thread
 * that built the object. finalize frees both native handles.
 */
package ru.yandex.speechkit;

import android.os.Handler;

public class Initializer {
	InitializerListener listener;
	
	/**
	 * SpeechKit.getInstance() is called only for its side effect; the returned instance is not
	 * kept.
	 */
	static public Initializer create(InitializerListener listener) {
		SpeechKit.getInstance();
		return new Initializer(listener);
	}
	
	private Initializer(InitializerListener listener) {
		this.listener = listener;
		// new Handler() binds to the calling thread's Looper, so create must run on a thread that
		// has one, and every callback is delivered there.
		handler = new Handler();
		// The binding must exist first because its handle is the argument to native_Create.
		native_listenerBinding = native_ListenerBindingCreate();
		native_initializer = native_Create(native_listenerBinding);
	}
	
	@Override
	protected void finalize() {
		// handler serves as a live flag: clearing it after the native handles are freed keeps a
		// repeat call from destroying them twice.
		if (handler != null) {
			native_Destroy(native_initializer);
			native_ListenerBindingDestroy(native_listenerBinding);
			
			handler = null;
			listener = null;
		}
	}
	
	private native long native_Create(long listenerBinding);
	private native void native_Destroy(long initializer);
	private native void native_start(long initializer);
	private static native boolean native_isInitializationCompleted();
	
	private Handler handler;
	private long native_initializer;
	private long native_listenerBinding;
	
	private native long native_ListenerBindingCreate();
	private native void native_ListenerBindingDestroy(long listenerBinding);
	
	public void start() {
		native_start(native_initializer);
	}
	/**
	 * Static, so it can be queried without any Initializer instance.
	 */
	public static boolean isInitializationCompleted() {
		return native_isInitializationCompleted();
	}
	
	private void onInitializerBeginInternal() {
		handler.post(new OnInitializerBegin(this, this));
	}
	private void onInitializerDoneInternal() {
		handler.post(new OnInitializerDone(this, this));
	}
	private void onErrorInternal(final Error error) {
		handler.post(new OnError(this, this, error));
	}

	static class OnInitializerBegin implements Runnable {
		final Initializer owner;
		final Initializer initializer;

		OnInitializerBegin(final Initializer owner, final Initializer initializer) {
			this.owner = owner;
			this.initializer = initializer;
		}

		/**
		 * owner.listener is read when the runnable runs on the handler's thread, not when it is
		 * posted.
		 */
		@Override public void run() {
			owner.listener.onInitializerBegin(initializer);
		}
	}

	static class OnInitializerDone implements Runnable {
		final Initializer owner;
		final Initializer initializer;

		OnInitializerDone(final Initializer owner, final Initializer initializer) {
			this.owner = owner;
			this.initializer = initializer;
		}

		@Override public void run() {
			owner.listener.onInitializerDone(initializer);
		}
	}

	static class OnError implements Runnable {
		final Initializer owner;
		final Initializer initializer;
		final Error error;

		OnError(final Initializer owner, final Initializer initializer, final Error error) {
			this.owner = owner;
			this.initializer = initializer;
			this.error = error;
		}

		@Override public void run() {
			owner.listener.onError(initializer, error);
		}
	}
}
