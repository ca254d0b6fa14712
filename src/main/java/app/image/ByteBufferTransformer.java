package app.image;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import s1.e_2;

import u1.u_2;

/**
 * Converts the input's buffer into a byte array, avoiding a copy when possible.
 */
public class ByteBufferTransformer implements g2.b_2 {
    public ByteBufferTransformer(int unused) {
    }

    @Override
    public u_2<byte[]> a(u_2<f2.c_2> input, e_2 options) {
        ByteBuffer buffer = input.get().e.a.a.g().asReadOnlyBuffer();
        AtomicReference bufferRef = o2.a_2.a;
        byte[] data;
        o2.a_2.b_2 buffer2;
        // A read-only buffer exposes no backing array, so only a writable array-backed buffer can
        // be reused.
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            buffer2 = new o2.a_2.b_2(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            buffer2 = null;
        }
        // reuse the backing array only when it holds exactly the buffer's bytes
        if (buffer2 == null || buffer2.a != 0 || buffer2.b != buffer2.c.length) {
            // Copies from position 0 up to limit, so bytes before the current position are
            // included regardless of where it stands.
            ByteBuffer duplicate = buffer.asReadOnlyBuffer();
            data = new byte[duplicate.limit()];
            ((Buffer)duplicate).position(0);
            duplicate.get(data);
        } else {
            // Reached only when the array starts at offset 0 and the limit equals its length, e.g.
            // offset 0, limit 16, array length 16.
            data = buffer.array();
        }
        return new c2.b_2(data);
    }
}
