package ru.yandex.speechkit;

/**
 * Color resource id for this package. The value must equal the id in the packaged resource table.
 */
public final class R$color {
    public static final int bro_common_omnibox_speech_circles=0x7f050000;
}
