/*
 * Saves a downloaded bitmap to the shared images collection through MediaStore and reports whether
 * it worked. It takes a file name from the download URL and picks a compression format and MIME
 * type from that name. It inserts a MediaStore row, by relative path on API 29 and up and by
 * absolute _data path below that. If the insert returns null, it tries to replace a leftover row
 * whose file is missing. It then sends a media-scan broadcast, compresses the bitmap into the
 * row's stream, starts a download sync on success and calls the callback with the outcome.
 * DownloadTarget launches it on the main dispatcher.
 */
package app.wallpaper.detail;

import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lemon.wallpaper.app.LemonApplication;
import com.lemon.wallpaper.bean.WallpaperBean;

import java.io.File;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import storage.StorageUtil;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.AppScope;
import util.ErrorHandler;
import util.FileUtil;
import util.LogHelper;

@DebugMetadata(c = "com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentVM$downloadImg$1$1$1$onResourceReady$$inlined$handleUI$1", f = "WallpaperDetailFragmentVM.kt", l = {}, m = "invokeSuspend")
public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final String downloadUrl;
   public final Context context;
   public final Bitmap bitmap;
   public final WallpaperDetailViewModel viewModel;
   public final WallpaperBean bean;
   public final Function1 callback;

   public SaveImageCoroutine(Continuation completion, String downloadUrl, Context context, Bitmap bitmap, WallpaperDetailViewModel viewModel, WallpaperBean bean, Function1 callback) {
      super(2, completion);
      this.downloadUrl = downloadUrl;
      this.context = context;
      this.bitmap = bitmap;
      this.viewModel = viewModel;
      this.bean = bean;
      this.callback = callback;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      SaveImageCoroutine coroutine = new SaveImageCoroutine(completion, this.downloadUrl, this.context, this.bitmap, this.viewModel, this.bean, this.callback);
      coroutine.scope = value;
      return (Continuation<Unit>) (Continuation) coroutine;
   }

   @Override
   public Object invoke(Object value, Object completion) {
      // Goes through create to get an instance bound to this scope, then runs the body directly.
      // Because the body never suspends, the save and the callback are finished when invoke
      // returns.
      SaveImageCoroutine coroutine = (SaveImageCoroutine) (Object) this.create((CoroutineScope) value, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      String fileName = StorageUtil.getFileName(this.downloadUrl);
      LogHelper.logVerbose("WallpaperDetailFragmentVM", "下载图片名字 " + fileName);
      Bitmap.CompressFormat format;
      // The format comes from the extension, and only when the name splits on dots into exactly
      // two parts. For example, "a.PNG" gives PNG and "a.jpeg" gives JPEG. "a.b.png" (three parts)
      // and "a.webp" fall back to JPEG.
      if (!TextUtils.isEmpty(fileName)) {
         String[] parts = fileName.split("\\.");
         if (parts.length == 2) {
            String extension = parts[1].toLowerCase();
            if (!TextUtils.equals("jpg", extension) && !TextUtils.equals("jpeg", extension)) {
               // endsWith is used rather than equals, so an extension such as "xpng" also maps to
               // PNG.
               if (extension.endsWith("png")) {
                  format = Bitmap.CompressFormat.PNG;
               } else {
                  format = Bitmap.CompressFormat.JPEG;
               }
            } else {
               format = Bitmap.CompressFormat.JPEG;
            }
         } else {
            format = Bitmap.CompressFormat.JPEG;
         }
      } else {
         format = Bitmap.CompressFormat.JPEG;
      }

      String directory = StorageUtil.getDirectory();
      // The MIME type is checked against the end of the whole lowercased name, not the split
      // parts, and gif is also recognised. "a.b.png" gives image/png and "a.gif" gives image/gif;
      // any other ending gives image/jpeg.
      String lowerName = fileName.toLowerCase();
      String mimeType;
      if (!lowerName.endsWith("jpg") && !lowerName.endsWith("jpeg")) {
         if (lowerName.endsWith("png")) {
            mimeType = "image/png";
         } else if (lowerName.endsWith("gif")) {
            mimeType = "image/gif";
         } else {
            mimeType = "image/jpeg";
         }
      } else {
         mimeType = "image/jpeg";
      }

      ContentResolver resolver = LemonApplication.getAppContext().getContentResolver();
      ContentValues values = new ContentValues();
      // MediaStore date columns are in seconds, so milliseconds are divided by 1000: 12,345 ms is
      // stored as 12.
      long now = System.currentTimeMillis() / 1000L;
      values.put("_display_name", fileName);
      values.put("mime_type", mimeType);
      values.put("date_added", Long.valueOf(now));
      values.put("date_modified", Long.valueOf(now));
      int sdkInt = Build.VERSION.SDK_INT;
      // From API 29 the row is placed with relative_path. The sub-folder tested here is null, so
      // isEmpty is true and the plain relative path from StorageUtil is used.
      if (sdkInt >= 29) {
         if (!TextUtils.isEmpty(null)) {
            values.put("relative_path", StorageUtil.getRelativePath() + File.separator + (String) null);
         } else {
            values.put("relative_path", StorageUtil.getRelativePath());
         }
      } else {
         // Below API 29 the row names its absolute file path. A separator is added only when the
         // directory lacks a trailing one, so "dir/Pictures" and "a.jpg" give
         // "dir/Pictures/a.jpg".
         String separator = File.separator;
         String dataPath;
         if (directory.endsWith(separator)) {
            dataPath = directory + fileName;
         } else {
            dataPath = directory + separator + fileName;
         }

         values.put("_data", dataPath);
      }

      String volumeName;
      // The volume name follows the same API split as the insert: external_primary on API 29 and
      // up, external below.
      if (sdkInt >= 29) {
         volumeName = "external_primary";
      } else {
         volumeName = "external";
      }

      Uri contentUri = MediaStore.Images.Media.getContentUri(volumeName);
      Uri uri = resolver.insert(contentUri, values);
      Uri scanUri;
      done: {
         fallback: {
            if (uri == null) {
               // The insert failed, most likely because the entry already exists: drop a stale entry and insert again
               String selection;
               String[] selectionArgs;
               // The lookup key matches what was inserted. On API 29 and up it is the display
               // name. Below that it is a LIKE match on _data with a leading %, so the stored path
               // only has to end with this directory and file name.
               if (sdkInt >= 29) {
                  selection = "_display_name=?";
                  selectionArgs = new String[]{fileName};
               } else {
                  selection = "_data like ?";
                  String separator = File.separator;
                  selectionArgs = new String[]{"%" + (directory.endsWith(separator) ? directory + fileName : directory + separator + fileName)};
               }

               String[] projection;
               try {
                  projection = new String[]{"_id", "_data"};
                  // scanUri is set to the collection URI here because leaving the outer block
                  // skips the assignment after it. On every path scanUri ends up equal to
                  // contentUri.
                  scanUri = contentUri;
               } catch (Exception e) {
                  break fallback;
               }

               try {
                  // Only the first matching row is examined. That row is deleted and the insert
                  // retried only when no file exists at its _data path. If the file is still
                  // there, uri stays null and nothing is written.
                  Cursor cursor = resolver.query(contentUri, projection, selection, selectionArgs, "");
                  try {
                     int idIndex = cursor.getColumnIndexOrThrow("_id");
                     int dataIndex = cursor.getColumnIndexOrThrow("_data");
                     if (cursor.moveToFirst() && !FileUtil.exists(cursor.getString(dataIndex))) {
                        Uri staleUri = ContentUris.withAppendedId(scanUri, cursor.getLong(idIndex));
                        try {
                           resolver.delete(staleUri, "", null);
                           uri = resolver.insert(scanUri, values);
                        } catch (Exception ignored) {
                        }
                     }
                  } catch (Throwable error) {
                     // On an error the cursor is closed, any close failure is attached as
                     // suppressed, and the error is rethrown. The outer catch turns any Exception
                     // into leaving the lookup with uri as it stood.
                     if (cursor != null) {
                        try {
                           cursor.close();
                        } catch (Throwable closeError) {
                           error.addSuppressed(closeError);
                        }
                     }
                     throw error;
                  }
                  cursor.close();
                  break done;
               } catch (Exception e) {
                  break done;
               }
            }
         }

         scanUri = contentUri;
      }

      Context appContext = LemonApplication.getAppContext();
      // The scan request carries the collection URI held in scanUri and is sent before the bitmap
      // is written below.
      Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
      intent.setData(scanUri);
      appContext.sendBroadcast(intent);
      // When no row could be created or the write fails, nothing is saved and the callback below
      // receives false.
      boolean saved = false;
      if (uri != null) {
         // The stream is opened through the caller's context, while the insert used the
         // application's resolver; try-with-resources closes it on every path. A null stream
         // leaves saved false. Quality 100 is ignored for lossless PNG and is the highest JPEG
         // quality.
         try (OutputStream stream = context.getContentResolver().openOutputStream(uri)) {
            if (stream != null) {
               saved = bitmap.compress(format, 100, stream);
               stream.flush();
            }
         } catch (Exception e) {
            saved = false;
            LogHelper.logInfo("a", "saveBitmapToDCIM()发生异常，" + e.getMessage());
         }
      }

      // The download is recorded with the server only when the image was saved and the bean has an
      // image id. That call is launched in the app-wide scope, so it is not cancelled with this screen.
      if (saved && bean != null) {
         WallpaperBean.ImageInfoBean imageInfo = bean.getImageInfo();
         // A bean without image info skips the sync but still reports the successful save to the
         // callback.
         if (imageInfo != null) {
            long id = imageInfo.getId();
            SyncDownloadErrorLogger errorLogger = SyncDownloadErrorLogger.INSTANCE;
            ErrorHandler handler = new ErrorHandler(CoroutineExceptionHandler.Key, errorLogger);
            BuildersKt.launch(AppScope.scope, CoroutineContext.Element.DefaultImpls.plus(handler, MainDispatcherLoader.dispatcher), CoroutineStart.DEFAULT, new SyncDownloadCoroutine(null, id));
         }
      }

      // Failures while writing the stream are logged here and reported as false.
      this.callback.invoke(Boolean.valueOf(saved));
      return Unit.INSTANCE;
   }
}
