/*
 * Holds one int constant naming a style resource; the class cannot be instantiated.
 */
package com.media.picker;

public final class R$style {
    public static final int tab_text_style = 2131690181;

    private R$style() {
    }
}
