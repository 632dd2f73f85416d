package jni;

/**
 * Stand-in for the person in front of the microphone: a run or a test tells it, before a
 * recognition starts, what will be said and what the stand-in server answers for it.
 */
public class Person {
	static String[] hypotheses;
	static boolean confident;

	/**
	 * Speech that the server answers with these hypotheses, best first; none means that nothing
	 * matched.
	 */
	public static void say(boolean isConfident, String... texts) {
		hypotheses = texts;
		confident = isConfident;
	}

	public static void keepSilent() {
		hypotheses = null;
	}
}
