/*
 * Wraps a byte array as a Glide resource that reports the array length as its size.
 */
package app.glide.data;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource  implements Resource<byte[]> {

  public final byte[] bytes;
  
  public byte[] get() {
    return bytes;
  }
  
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }
  
  public int getSize() {
    return bytes.length;
  }
  
  /**
   * Nothing is pooled, so recycling leaves the array untouched.
   */
  public void recycle() {}

  public ByteArrayResource(byte[] data) {
    super();
    bytes = Objects.requireNonNull(data, "Argument must not be null");
  }
}
