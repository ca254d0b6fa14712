/*
 * Sets the wallpaper from a JPEG encoding through the four-argument WallpaperManager.setStream,
 * which is found and called by reflection so the target flag is honoured. If that lookup or call
 * fails, it falls back to the one-argument JpegWallpaperSetter path, which encodes the Bitmap
 * again. After compression succeeds, the stream is closed in finally on every path.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveWallpaperSetter extends JpegWallpaperSetter {
    public ReflectiveWallpaperSetter(Context context) {
        super(context);
    }
    
    @Override
    public boolean apply(Context context, Bitmap bitmap, int which) {
        //将图片的输出流，写入到ByteArrayOutputStream中
        //将内存输出流转换为数据byte[]
        ByteArrayOutputStream bos = new ByteArrayOutputStream(2048);  //创建一个内存输出流
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos)) { //向内存输出流中写入Bitmap数据
            byte[] data = bos.toByteArray();  //将ByteArrayOutputStream 转换为 byte[] byts
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data); //内存输入流
            try {
                Method setStream = WallpaperManager.class.getMethod("setStream", InputStream.class, Rect.class, boolean.class, int.class);
                // invoke returns a boxed Integer, cast to int; a nonzero wallpaper id means
                // success. An exception thrown by setStream itself arrives wrapped in
                // InvocationTargetException and also triggers the fallback.
                return ((int) setStream.invoke(manager, inputStream, null, true, which)) != 0;
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                return super.apply(context, bitmap, which);
            }
            finally {
                try {
                    inputStream.close();
                }
                catch (IOException e) {
                    // 关闭失败可忽略
                }
            }
        }
        // Compression failed, so no setter is tried and the result is false.
        return false;
    }
}
