/*
 * Lets Glide reread a ByteBuffer from its start; the nested factory wraps each buffer it is given
 * in a new rewinder.
 */
package app.glide.data;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder   implements DataRewinder {
  
  public final ByteBuffer buffer;
  
  public static class ByteBufferFactory implements DataRewinder.Factory {
    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }
  
    @Override
    public DataRewinder build(Object data) {
      return new ByteBufferRewinder((ByteBuffer) data);
    }
  }

  @Override
  public void cleanup() {}

  @Override
  public Object rewindAndGet() throws IOException {
    ((Buffer) buffer).position(0);
    return buffer;
  }
  
  public ByteBufferRewinder(ByteBuffer data) {
    super();
    buffer = data;
  }
}
