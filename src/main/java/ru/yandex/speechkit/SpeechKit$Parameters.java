package ru.yandex.speechkit;

/**
 * Имена параметров для SpeechKit.setParameter.
 */
public abstract class SpeechKit$Parameters {
	/**
	 * Values for the soundFormat key, passed to SpeechKit.setParameter(soundFormat, value). They
	 * are not parameter names.
	 */
	public static final String soundFormatSpeex = "speex";
	public static final String soundFormatPcm = "pcm";
	public static final String soundFormatPcmIfWifi = "pcm_if_wifi";
	
	/**
	 * Выбор формата передачи аудио.
	 * Возможные значения: soundFormatSpeex, soundFormatPcm или soundFormatPcmIfWifi.
	 */
	public static final String soundFormat = "soundformat";
	/**
	 * Качество сжатия в формате Speex.
	 */
	public static final String encodingQuality = "encodingquality";
	
	final SpeechKit kit;
	
	public SpeechKit$Parameters(SpeechKit kit_) {
		kit = kit_;
	}
}
