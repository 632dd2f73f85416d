package ru.yandex.speechkit;

public abstract class Recognizer$Model {
	final Recognizer owner;
	public Recognizer$Model(Recognizer owner) {
		this.owner = owner;
	}
	
	/**
	 * Model names to pass as the model argument of Recognizer.create.
	 */
	public final static String general = "general";
	public final static String maps = "maps";
}
