/*
 * Glide transcoder that turns a decoded GifDrawable back into a byte-array resource taken from the
 * drawable's source buffer. It shares the buffer's backing array when that array holds exactly the
 * buffer's bytes, and copies them otherwise.
 */
package app.image;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    /**
     * The argument is ignored.
     */
    public GifDrawableBytesTranscoder(int unused) {
    }

    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> input, Options options) {
        ByteBuffer buffer = input.get().getBuffer();
        byte[] data;
        SafeArray safeArray;
        // A read-only buffer does not expose its array (array() throws ReadOnlyBufferException),
        // so it gets no SafeArray and takes the copy path.
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            safeArray = new SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            safeArray = null;
        }
        // reuse the backing array only when it holds exactly the buffer's bytes
        if (safeArray == null || safeArray.offset != 0 || safeArray.limit != safeArray.data.length) {
            // Copying through a read-only duplicate leaves the original buffer's position alone;
            // reading from 0 to limit takes, for example, 100 bytes from a 120-byte array whose
            // limit is 100.
            ByteBuffer duplicate = buffer.asReadOnlyBuffer();
            data = new byte[duplicate.limit()];
            ((Buffer)duplicate).position(0);
            duplicate.get(data);
        } else {
            data = buffer.array();
        }
        return new BytesResource(data);
    }

    /**
     * A buffer's backing array with the offset and limit it covers.
     */
    static final class SafeArray {
        final int offset;
        final int limit;
        final byte[] data;

        SafeArray(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
