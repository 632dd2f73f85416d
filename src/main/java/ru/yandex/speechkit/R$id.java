package ru.yandex.speechkit;

/**
 * View ids. They are listed out of numeric order, so a value cannot be inferred from its position.
 * Each must match the packaged resources.
 */
public final class R$id {
    public static final int bro_common_speech_cancel=0x7f090002;
    public static final int bro_common_speech_list=0x7f090008;
    public static final int bro_common_speech_mic_back=0x7f090004;
    public static final int bro_common_speech_mic_front=0x7f090006;
    public static final int bro_common_speech_progress=0x7f090005;
    public static final int bro_common_speech_ready=0x7f090007;
    public static final int bro_common_speech_repeat=0x7f090001;
    public static final int bro_common_speech_text=0x7f090009;
    public static final int bro_common_speech_title=0x7f090000;
    public static final int bro_common_speech_titles=0x7f090003;
    public static final int bro_common_speech_button=0x7f09000a;
}
