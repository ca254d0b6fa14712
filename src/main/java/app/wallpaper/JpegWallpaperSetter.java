/*
 * Encodes a Bitmap as JPEG at quality 90 in memory and hands the bytes to the system
 * WallpaperManager as a stream; the other setters extend it and reuse its manager field.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class JpegWallpaperSetter extends WallpaperSetter {
    /**
     * Obtained once from the application context and shared with subclasses.
     */
    public WallpaperManager manager;

    public JpegWallpaperSetter(Context context) {
        manager = WallpaperManager.getInstance(context.getApplicationContext());
    }

    @Override
    public boolean apply(Context context, Bitmap bitmap, int which) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream(2048);  //创建一个内存输出流
        //将图片的输出流，写入到ByteArrayOutputStream中
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos)) { //向内存输出流中写入Bitmap数据
            byte[] data = bos.toByteArray();  //将ByteArrayOutputStream 转换为 byte[] byts
            ByteArrayInputStream inputStream = new ByteArrayInputStream(data); //内存输入流
            try {
                // This one-argument setStream takes no target flag, so the which argument plays no
                // part here; an IOException gives false.
                manager.setStream(inputStream);
                inputStream.close();
                return true;
            }
            catch (IOException e) {
                return false;
            }
        }
        return false;
    }
}
