package ru.yandex.speechkit;

/**
 * Drawable resource ids. All of them share the 0x7f02 prefix and differ only in the low entry
 * index, so each value must stay unique.
 */
public final class R$drawable {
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
