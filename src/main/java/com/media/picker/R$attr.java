/*
 * Holds four int attribute identifiers, which R$styleable.TagCloudLayout lists in the same order.
 */
package com.media.picker;

public final class R$attr {
    public static final int columnSize = 2130903261;
    public static final int isFixed = 2130903480;
    public static final int lineSpacing = 2130903599;
    public static final int tagSpacing = 2130903982;

    private R$attr() {
    }
}
