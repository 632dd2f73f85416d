package ru.yandex.speechkit;

public class SpeechKit {

	/**
	 * Set lazily by getInstance(). The private constructor makes getInstance() the only source.
	 */
	private static SpeechKit theInstance = null;
	public static String getVersion() { return "2.1"; }
	
	static final String TAG = "SpeechKit";
	
/**
 * Возвращает единственный экземпляр класса SpeechKit для инициализации и настройки библиотеки.
 */
public static SpeechKit getInstance() {
	if (theInstance == null) {
		theInstance = new SpeechKit();
	}
	return theInstance;
}

	
/**
 * Конфигурирует библиотеку SpeechKit к использованию.
 * @param api_key - ключ для доступа к сервису.
 */
public void configure(android.content.Context context, String api_key) {
	native_configure(context, api_key);
}

/**
 * Устанавливает значение параметра строкой
 * @param name - имя параметра
 * @param value - значение параметра
 */
public void setParameter(String name, String value) {
	native_setParameter(name, value);
}

/**
 * Возвращает значение параметра
 * @param name - имя параметра
 * @return - Возвращает параметр
 */
public String getParameter(String name) {
	return native_getParameter(name);
}


static {
	System.loadLibrary("gnustl_shared");
	// The library name carries the same version as getVersion().
	System.loadLibrary("YandexSpeechKitJni.2.1");
}

private SpeechKit() {
}

private static native String native_getVersion();
private native void native_configure(android.content.Context context, String api_key);
/**
 * setParameter() discards this returned value.
 */
private native long native_setParameter(String name, String value);
private native String native_getParameter(String name);

	/**
	 * Имена параметров для SpeechKit.setParameter.
	 */
	public static abstract class Parameters {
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

		public Parameters(SpeechKit kit_) {
			kit = kit_;
		}
	}

} // class
