package ru.yandex.speechkit;

/**
 * Style resource ids. Each value must equal the id of the packaged style.
 */
public final class R$style {
    public static final int BrowserCommon=0x7f070000;
    public static final int BrowserCommonSpeech=0x7f070001;
    public static final int BrowserCommonSpeechButton=0x7f070002;
    public static final int BrowserCommonSpeechDialog=0x7f070003;
}
