/*
 * Holds three int constants naming animation resources, in a class that cannot be instantiated.
 */
package com.media.picker;

public final class R$anim {
    public static final int anim_ratete_in_90 = 2130771980;
    public static final int anim_rotate_downloading = 2130771981;
    public static final int anim_rotate_out_90 = 2130771982;

    private R$anim() {
    }
}
