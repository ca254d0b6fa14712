/*
 * Applies the current detail wallpaper to the chosen target passed in as the argument. It shows a
 * loading dialog, looks up the wallpaper's image URL, and then sets the image through the view
 * model, downloading it first when no local copy exists. The result handler built here is given
 * the dialog, the context and the view. If the context is null nothing happens; if the view model,
 * wallpaper, image info or URL is null, the dialog is cancelled again.
 */
package app.wallpaper.detail;

import android.content.Context;

import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dialog.LoadingDialog;
import storage.StorageUtil;
import util.FileUtil;
import util.LogHelper;

public final  class ApplyWallpaperAction extends Lambda implements Function1{
  
  public final WallpaperDetailFragmentView view;
  
  @Override
  public Object invoke(Object value) {
    // The argument must be a Number; its int value is passed on unchanged as the wallpaper target.
    int target = ((Number) value).intValue();
    Context context = view.getFragment().getContext();
    if (context != null) {
      LoadingDialog dialog = new LoadingDialog(context);
      // The dialog opens before the null checks below; if any of them fails, it is closed at once.
      dialog.show();
      WallpaperDetailViewModel viewModel = (WallpaperDetailViewModel) view.viewModel;
      if (viewModel != null) {
        WallpaperBean bean = view.getCurrentWallpaper();
        WallpaperResultHandler resultHandler = new WallpaperResultHandler(dialog, context, view);
        if (bean != null) {
          WallpaperBean.ImageInfoBean imageInfo = bean.getImageInfo();
          if (imageInfo != null) {
            String url = imageInfo.getUrl();
            if (url != null) {
              String fileName = StorageUtil.getFileName(url);
              // The local path is the storage directory joined directly to the file name taken
              // from the URL, with no separator added.
              String filePath = StorageUtil.getDirectory() + fileName;
              LogHelper.logVerbose("WallpaperDetailFragmentVM", "图片 path = " + filePath + "}");
              // Use the cached image if it was already downloaded, otherwise download it first.
              if (FileUtil.exists(filePath)) {
                viewModel.setWallpaper(context, filePath, target, resultHandler);
              } 
              else {
                viewModel.downloadImg(context, bean, new SaveWallpaperCallback(viewModel, context, filePath, target, resultHandler));
              }
              // Returning here skips the cancel below, leaving the dialog with the result handler.
              return Unit.INSTANCE;
            }
          }
        }
      }
      dialog.cancel();
    }
    return Unit.INSTANCE;
  }

  public ApplyWallpaperAction(WallpaperDetailFragmentView detailView) {
    super(1);
    view = detailView;
  }
}
