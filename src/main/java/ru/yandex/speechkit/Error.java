/*
 * Enumerates the outcomes a recognition can report, each pairing a numeric code from 0 to 11 (0
 * meaning success) with a readable message; value() returns the same number as getCode().
 */
package ru.yandex.speechkit;

public enum Error {
	ERROR_OK(0, "No error"),
    ERROR_API_KEY(1, "API Key error"),
    ERROR_AUDIO(2, "Audio recording error"),
    ERROR_AUDIO_PERMISSIONS(3, "App have no permissions to use audio"),
    ERROR_ENCODING(4, "Encoding error"),
    ERROR_NETWORK(5, "Networking communication error"),
    ERROR_SERVER(6, "Server side error"),
    ERROR_CANCELED(7, "Operation has been cancelled"),
    ERROR_NO_SPEECH(8, "No speech detected"),
    ERROR_NOT_AVAILABLE(9, "Service is not available"),
    ERROR_BUSY(10, "Another operation in progress"),
    ERROR_UNKNOWN(11, "Unknown error");
	
	private int code;
	private String string;
	/**
	 * Enum constructors are implicitly private, and both fields are assigned once here and never
	 * changed afterwards.
	 */
	private Error(int code_, String string_) {
		code = code_;
		string = string_;
	}
	
	public int getCode() {
		return code;
	}
	
	public String getString() {
		return string;
	}
	
	public int value() {
		return getCode();
	}
}
