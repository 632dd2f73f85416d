package ru.yandex.speechkit;

/**
 * Layout ids. speechkit_recognizer_activity is 0x7f03000a and does not follow 0x7f030006, so none
 * of these may be renumbered.
 */
public final class R$layout {
    public static final int bro_common_speech_error_dialog=0x7f030000;
    public static final int bro_common_speech_error_dialog_buttons=0x7f030001;
    public static final int bro_common_speech_search_dialog=0x7f030002;
    public static final int bro_common_speech_search_dialog_buttons=0x7f030003;
    public static final int bro_common_speech_search_list=0x7f030004;
    public static final int bro_common_speech_search_list_item=0x7f030005;
    public static final int bro_common_speech_wait_dialog=0x7f030006;
    public static final int speechkit_recognizer_activity=0x7f03000a;
}
