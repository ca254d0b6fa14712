/*
 * Holds one int constant naming an animator resource; the class cannot be instantiated.
 */
package com.media.picker;

public final class R$animator {
    public static final int tab_text_size_selector = 2130837525;

    private R$animator() {
    }
}
