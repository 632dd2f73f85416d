package ru.yandex.speechkit;

public abstract class Recognizer$Language {
	final Recognizer owner;
	public Recognizer$Language(Recognizer owner) {
		this.owner = owner;
	}
	
	/**
	 * Locale tag to pass as the language argument of Recognizer.create.
	 */
	public final static String russian = "ru-RU";
}
