package ru.yandex.speechkit;

public final class R {
    /**
     * Color resource id for this package. The value must equal the id in the packaged resource table.
     */
    public static final class color {
        public static final int bro_common_omnibox_speech_circles=0x7f050000;
    }

    /**
     * Drawable resource ids. All of them share the 0x7f02 prefix and differ only in the low entry
     * index, so each value must stay unique.
     */
    public static final class drawable {
        public static final int bro_common_omnibox_autocomplete_tap_ahead=0x7f020000;
        public static final int bro_common_speech_button=0x7f020001;
        public static final int bro_common_speech_button_normal=0x7f020002;
        public static final int bro_common_speech_button_pressed=0x7f020003;
        public static final int bro_common_speech_mic=0x7f020004;
        public static final int bro_common_speech_mic_back=0x7f020005;
        public static final int bro_common_speech_mic_progress=0x7f020006;
        public static final int bro_common_speech_progress_spinner=0x7f020007;
        public static final int bro_common_speech_smile=0x7f020008;
        public static final int bro_common_speech_spinner_back=0x7f020009;
        public static final int bro_common_speech_spinner_image=0x7f02000a;
    }

    /**
     * View ids. They are listed out of numeric order, so a value cannot be inferred from its position.
     * Each must match the packaged resources.
     */
    public static final class id {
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

    /**
     * Layout ids. speechkit_recognizer_activity is 0x7f03000a and does not follow 0x7f030006, so none
     * of these may be renumbered.
     */
    public static final class layout {
        public static final int bro_common_speech_error_dialog=0x7f030000;
        public static final int bro_common_speech_error_dialog_buttons=0x7f030001;
        public static final int bro_common_speech_search_dialog=0x7f030002;
        public static final int bro_common_speech_search_dialog_buttons=0x7f030003;
        public static final int bro_common_speech_search_list=0x7f030004;
        public static final int bro_common_speech_search_list_item=0x7f030005;
        public static final int bro_common_speech_wait_dialog=0x7f030006;
        public static final int speechkit_recognizer_activity=0x7f03000a;
    }

    /**
     * String resource ids. RecognizerActivity looks up the title, network, timeout, unrecognized and
     * open_error messages by name, so their names must stay in step with these entries.
     */
    public static final class string {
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

    /**
     * Style resource ids. Each value must equal the id of the packaged style.
     */
    public static final class style {
        public static final int BrowserCommon=0x7f070000;
        public static final int BrowserCommonSpeech=0x7f070001;
        public static final int BrowserCommonSpeechButton=0x7f070002;
        public static final int BrowserCommonSpeechDialog=0x7f070003;
    }
}
