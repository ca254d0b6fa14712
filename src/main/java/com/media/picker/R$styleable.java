/*
 * Pairs the TagCloudLayout attribute array with index constants 0 to 3, each of which matches its
 * attribute's position in the array.
 */
package com.media.picker;

public final class R$styleable {
    public static final int TagCloudLayout_columnSize = 0;
    public static final int TagCloudLayout_isFixed = 1;
    public static final int TagCloudLayout_lineSpacing = 2;
    public static final int TagCloudLayout_tagSpacing = 3;
    /**
     * Holds the same four ids as R$attr: columnSize, isFixed, lineSpacing and tagSpacing. A
     * TypedArray obtained with this array reads lineSpacing at index TagCloudLayout_lineSpacing,
     * which is 2.
     */
    public static final int[] TagCloudLayout = new int[]{2130903261, 2130903480, 2130903599, 2130903982};

    private R$styleable() {
    }
}
