/*
 * Reads the TagCloudLayout spacing attributes from an XML attribute set into public pixel fields.
 * Line spacing defaults to 5 pixels and tag spacing to 10 pixels when an attribute is absent.
 */
package app.tagcloud;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.media.picker.R;

public class TagCloudAttributes {
  public TagCloudAttributes(Context context, AttributeSet attributeSet) {
    TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.TagCloudLayout);
    try {
      this.lineSpacing = array.getDimensionPixelSize(R.styleable.TagCloudLayout_lineSpacing, 5);
      this.tagSpacing = array.getDimensionPixelSize(R.styleable.TagCloudLayout_tagSpacing, 10);
      array.getInteger(R.styleable.TagCloudLayout_columnSize, 3);
      array.getBoolean(R.styleable.TagCloudLayout_isFixed, false);
    } finally {
      // Recycling in finally returns the TypedArray even if a lookup throws.
      array.recycle();
    } 
  }
  
  public int lineSpacing;
  
  public int tagSpacing;
}
