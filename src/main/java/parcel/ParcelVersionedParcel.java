/*
 * Serializes versioned fields into an Android Parcel and reads them back. Each field written
 * through setOutputField() starts with an 8-byte header: a size int, then the field id. After the
 * field's data is written, closeField() back-fills the size, so the size covers the header plus
 * the data. readField() walks these headers from readOffset, jumping by each stored size, until it
 * meets the requested id or passes endOffset, and leaves the parcel just after the matched header.
 * Sub-parcels share the same Parcel and reflection caches but keep their own offsets and field
 * positions.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class ParcelVersionedParcel extends VersionedParcel {

    // 用于存储子区块起始位置（方便动态计算长度）
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * Shared with every sub-parcel made by createSubParcel(), so reads and writes on any of them
     * move the same data position.
     */
    public final Parcel parcel;
    // 在 Parcel 中的起始偏移量
    public final int startOffset;
    // 在 Parcel 中的结束偏移量
    public final int endOffset;
    // 前缀（子对象层级）
    public final String prefix;
    // 当前正在写入的字段编号（用于定位长度字段）
    public int openPosition = -1;
    // 当前读取偏移量
    public int readOffset = 0;
    // 当前读取字段编号
    public int currentKey = -1;

    public ParcelVersionedParcel(Parcel parcel) {
        // Wraps the parcel from its current position to the end of its data, at top level (empty
        // prefix) with fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(
            Parcel parcel,
            int start,
            int end,
            String prefix,
            ArrayMap<String, Method> readCache,
            ArrayMap<String, Method> writeCache,
            ArrayMap<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.startOffset = start;
        this.endOffset = end;
        // Reading starts at the block's first header; currentKey stays -1 until a header has been
        // read.
        this.readOffset = start;
        this.prefix = prefix;
    }

    // 写入操作

    @Override
    public void closeField() {
        // Only runs once a field has been opened with setOutputField(); before that openPosition is -1 and
        // nothing is back-filled.
        if (openPosition >= 0) { // 写入长度字段值
            // Worked example: a header written at 100 with data ending at 120 gets 20 in its size
            // slot, and the position returns to 120 so later writes follow the data.
            int lengthFieldPosition = positions.get(openPosition);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(lengthFieldPosition); // 将数据区块大小回填到长度字段位置，以便更新区块大小
            parcel.writeInt(dataPosition - lengthFieldPosition); // 数据区块大小 = 当前位置 - 字段开始位置
            parcel.setDataPosition(dataPosition);
        }
    }

    // 创建共享同一 Parcel 的子对象
    @Override
    public VersionedParcel createSubParcel() {
        // The child block starts at the current data position. Its end is endOffset while nothing
        // has been read yet, otherwise the offset of the next unread header. The prefix grows by
        // two spaces per nesting level.
        return new ParcelVersionedParcel(parcel, parcel.dataPosition(), readOffset == startOffset ? endOffset : readOffset, prefix + "  ", mReadCache, mWriteCache, mParcelizerCache);
    }

    // 写入操作

    @Override
    public void setOutputField(int fieldId) {
        // Closing first back-fills the previous field's size before this field's header is
        // written.
        closeField(); // 写入上一个字段的长度值
        this.openPosition = fieldId; // 记录当前字段编号
        // Records where this field's size slot lives so closeField() can return to it.
        this.positions.put(fieldId, parcel.dataPosition()); // 保存长度字段位置
        // Zero placeholder for the size, filled in by closeField() when the next field opens or the block
        // is closed.
        parcel.writeInt(0); // 先写占位值 数据区块大小
        parcel.writeInt(fieldId); // 写入字段编号
    }

    @Override
    public void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, parcel, 0);
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public boolean readBoolean() {
        // Any non-zero int reads as true, not only the 1 that writeBoolean() writes.
        return parcel.readInt() != 0;
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public void writeString(String val) {
        parcel.writeString(val);
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeByteArray(byte[] val) {
        // A null array is written as length -1 so readByteArray() can tell it apart from an empty array.
        if (val != null) {
            parcel.writeInt(val.length);
            // Parcel.writeByteArray adds its own length prefix, so the bytes follow two length
            // ints.
            parcel.writeByteArray(val);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public byte[] readByteArray() {
        // Reads the extra length written by writeByteArray(); a negative value means the array was
        // null.
        int len = parcel.readInt();
        if (len < 0) {
            return null;
        }

        byte[] bytes = new byte[len];
        // Parcel.readByteArray consumes its own length prefix and fills the preallocated array.
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Both readParcelable() and readBundle() resolve classes with this class's loader.
        return parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public void writeByteArray(byte[] val, int offset, int len) {
        // Like writeByteArray(byte[]), with the full array's length first and then the slice.
        if (val != null) {
            parcel.writeInt(val.length);
            parcel.writeByteArray(val, offset, len);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeLong(long val) {
        parcel.writeLong(val);
    }

    @Override
    public long readLong() {
        return parcel.readLong();
    }

    @Override
    public void writeFloat(float val) {
        parcel.writeFloat(val);
    }

    @Override
    public float readFloat() {
        return parcel.readFloat();
    }

    @Override
    public void writeDouble(double val) {
        parcel.writeDouble(val);
    }

    @Override
    public double readDouble() {
        return parcel.readDouble();
    }

    @Override
    public void writeStrongBinder(IBinder val) {
        parcel.writeStrongBinder(val);
    }

    @Override
    public IBinder readStrongBinder() {
        return parcel.readStrongBinder();
    }

    @Override
    public void writeStrongInterface(IInterface val) {
        parcel.writeStrongInterface(val);
    }

    @Override
    public void writeBundle(Bundle val) {
        parcel.writeBundle(val);
    }

    @Override
    public Bundle readBundle() {
        return parcel.readBundle(ParcelVersionedParcel.class.getClassLoader());
    }

    // 检查目标字段是否存在
    @Override
    public boolean readField(int fieldId) {
        // 遍历所有字段
        while (readOffset < endOffset) { // 未读取完所有字段
            // Checked first, so a key matched by an earlier scan is reused without reading another
            // header.
            if (currentKey == fieldId) { // 已找到目标字段
                return true;
            }

            // 如果当前字段编号比要找的大，直接返回false
            if (String.valueOf(currentKey).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }

            // 读取下一个字段信息
            parcel.setDataPosition(readOffset);
            // Jumps to the next header and reads its size and id, leaving the parcel at the start
            // of that field's data. readOffset then advances by the size, e.g. from 100 to 120 in
            // the closeField() example, which lands on the following header.
            int fieldDataSize = parcel.readInt();
            currentKey = parcel.readInt(); // 把字段编号作为当前key
            // 计算下一个字段的偏移量
            readOffset += fieldDataSize;
        }

        // 检查是否找到目标字段
        return currentKey == fieldId;
    }
}
