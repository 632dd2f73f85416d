/*
 * Holds one recognised text, fixed at construction. BAD_RESULT is one shared instance, so every
 * call that returns it gives the same object.
 */
package ru.yandex.speechkit;

/**
 * One text that the server recognised. The native part builds it.
 */
public class RecognitionHypothesis {
	/**
	 * Returned by Recognition.getResult() when no result is confident.
	 */
	public static final RecognitionHypothesis BAD_RESULT = new RecognitionHypothesis("");

	private final String text;

	public RecognitionHypothesis(final String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
