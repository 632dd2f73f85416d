package ru.yandex.speechkit;

/**
 * String resource ids. RecognizerActivity looks up the title, network, timeout, unrecognized and
 * open_error messages by name, so their names must stay in step with these entries.
 */
public final class R$string {
    public static final int bro_common_speech_dialog_not_supported=0x7f060000;
    public static final int bro_common_speech_dialog_ready_button=0x7f060001;
    public static final int bro_common_speech_dialog_repeat_button=0x7f060002;
    public static final int bro_common_speech_dialog_timeout=0x7f060003;
    public static final int bro_common_speech_dialog_title=0x7f060004;
    public static final int bro_common_speech_dialog_hint=0x7f060005;
    public static final int bro_common_speech_dialog_wait=0x7f060006;
    public static final int bro_common_speech_dialog_wait_before=0x7f060007;
    public static final int bro_common_speech_dialog_unrecognized=0x7f060008;
    public static final int bro_common_speech_dialog_network=0x7f060009;
    public static final int bro_common_speech_dialog_cancel_button=0x7f06000a;
    public static final int bro_common_speech_dialog_open_error=0x7f06000b;
}
