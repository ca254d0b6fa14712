/*
 * Opens a ROM-specific wallpaper preview or "set as" screen for an image file, picked by the ROM
 * brand from RomInfo and only below SDK 31. It returns true when one of the launches succeeds; on
 * other ROMs or newer SDKs it starts nothing and returns false.
 */
package app.wallpaper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import util.RomInfo;

//壁纸打开器
public final class WallpaperOpener {
    public static final  boolean openWallpaperViewer(final Context context, final String path) {
        File file = new File(path);
        int sdk = Build.VERSION.SDK_INT;
        Uri uri;
        if (sdk >= 24) { //android 7.0以上
            uri = FileProvider.getUriForFile(context, "com.lemon.wallpaper.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        boolean opened = false;
        // miui
        if (sdk < 31 && RomInfo.ROM_MIUI[0].equals(RomInfo.getRomInfo().osBrand)) {
            final Intent intent = new Intent("miui.intent.action.START_WALLPAPER_DETAIL");
            intent.setComponent(new ComponentName("com.android.thememanager", "com.android.thememanager.activity.WallpaperDetailActivity"));
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("mimeType", "image/*");
            // Grants read access so the receiving app can open the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
                opened = true;
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        // 通过系统的"设置为"入口打开
        if (Build.VERSION.SDK_INT < 31 && RomInfo.ROM_EMUI[0].equals(RomInfo.getRomInfo().osBrand)) {
            final Intent intent2 = new Intent("android.intent.action.ATTACH_DATA");
            intent2.setDataAndType(uri, "image/*");
            intent2.putExtra("mimeType", "image/*");
            intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                context.startActivity(intent2);
                return true;
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        return opened;
    }
}
