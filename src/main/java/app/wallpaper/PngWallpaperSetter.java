/*
 * Sets the wallpaper for the given target flag from a lossless PNG encoding. It falls back to
 * setBitmap when encoding fails and reports success from the id the WallpaperManager returns.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PngWallpaperSetter extends JpegWallpaperSetter {
    public PngWallpaperSetter(Context context) {
        super(context);
    }

    //支持png的
    @Override
    public boolean apply(Context context, Bitmap bitmap, int which) {
        boolean success = false;
        ByteArrayOutputStream bos = null;
        try {
            try {
                bos = new ByteArrayOutputStream(2048);  //创建一个内存输出流
                //将图片的输出流，写入到ByteArrayOutputStream中
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)) { //向内存输出流中写入Bitmap数据
                    byte[] data = bos.toByteArray();  //将ByteArrayOutputStream 转换为 byte[] byts
                    ByteArrayInputStream inputStream = new ByteArrayInputStream(data); //内存输入流
                    // A null crop Rect covers the whole image, true allows backup, and which picks
                    // the system or lock wallpaper; an id of 0 counts as failure.
                    int id = manager.setStream(inputStream, null, true, which);
                    success = (id != 0);
                }
                else {
                    // Reached when compression returns false; the Bitmap is passed directly with
                    // the same flags.
                    success = (manager.setBitmap(bitmap, null, true, which) != 0);
                }
            }
            catch (IOException e) {
                // success stays false, so an IOException reaches the caller only as a false
                // result.
                e.printStackTrace();
            }
        }
        finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }
}
