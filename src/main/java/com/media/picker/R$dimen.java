package com.media.picker;

/**
 * Holds int identifiers for dimension resources, one static final constant per name. Being
 * compile-time constants, their values are copied into every class that reads them, so changing
 * one here needs those classes recompiled.
 */
public final class R$dimen {
    /**
     * Names are listed in text order, not numeric order, so mp_dp_10 and mp_dp_100 come before
     * mp_dp_12. The values rise along that same order.
     */
    public static final int mp_dp_1 = 2131099945;
    public static final int mp_dp_10 = 2131099946;
    public static final int mp_dp_100 = 2131099947;
    public static final int mp_dp_12 = 2131099948;
    public static final int mp_dp_14 = 2131099949;
    public static final int mp_dp_15 = 2131099950;
    public static final int mp_dp_16 = 2131099951;
    public static final int mp_dp_17 = 2131099952;
    public static final int mp_dp_18 = 2131099953;
    public static final int mp_dp_2 = 2131099954;
    public static final int mp_dp_20 = 2131099955;
    public static final int mp_dp_210 = 2131099956;
    public static final int mp_dp_24 = 2131099957;
    public static final int mp_dp_240 = 2131099958;
    public static final int mp_dp_25 = 2131099959;
    public static final int mp_dp_3 = 2131099960;
    public static final int mp_dp_32 = 2131099961;
    public static final int mp_dp_320 = 2131099962;
    public static final int mp_dp_34 = 2131099963;
    public static final int mp_dp_36 = 2131099964;
    public static final int mp_dp_38 = 2131099965;
    public static final int mp_dp_4 = 2131099966;
    public static final int mp_dp_46 = 2131099967;
    public static final int mp_dp_5 = 2131099968;
    public static final int mp_dp_54 = 2131099969;
    public static final int mp_dp_56 = 2131099970;
    public static final int mp_dp_6 = 2131099971;
    public static final int mp_dp_60 = 2131099972;
    public static final int mp_dp_7 = 2131099973;
    public static final int mp_dp_70 = 2131099974;
    public static final int mp_dp_9 = 2131099975;
    public static final int mp_media_item_height = 2131099976;
    public static final int mp_media_item_width = 2131099977;
    public static final int tool_bar_height = 2131100163;
    public static final int toolbar_tab_height = 2131100165;
    public static final int toolbar_tab_width = 2131100166;

    /**
     * The private constructor keeps this holder of static constants from being instantiated
     * elsewhere.
     */
    private R$dimen() {
    }
}
