/*
 * Click handler that dismisses the guide overlay on the detail screen. It removes work queued on
 * the shared main handler under the "show_guide" token, hides the clicked view, then stops the two
 * Lottie animations held in the fragment's content binding.
 */
package app.wallpaper.detail;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ContentBinding;
import app.ui.FragmentWallpaperDetailBinding;
import util.MainHandler;

public final class HideGuideListener extends Lambda implements Function1 {
   public final WallpaperDetailFragmentView fragmentView;

   public HideGuideListener(WallpaperDetailFragmentView view) {
      super(1);
      this.fragmentView = view;
   }

   @Override
   public Object invoke(Object value) {
      View view = (View) value;
      Intrinsics.checkParameterIsNotNull(view, "it");
      // This removes only the runnables and messages that were posted with this same token object.
      // Nothing still queued under that token runs after the guide is hidden.
      MainHandler.handler.removeCallbacksAndMessages("show_guide");
      view.setVisibility(View.GONE);
      // Each level is null-checked. If the binding, its content binding or the view is null, that
      // animation is skipped without error. The same chain is read again for the second animation.
      FragmentWallpaperDetailBinding binding = this.fragmentView.binding;
      if (binding != null) {
         ContentBinding contentBinding = binding.contentBinding;
         if (contentBinding != null) {
            LottieAnimationView leftLottie = (LottieAnimationView) contentBinding.tabs;
            if (leftLottie != null) {
               leftLottie.cancelAnimation();
            }
         }
      }

      FragmentWallpaperDetailBinding binding2 = this.fragmentView.binding;
      if (binding2 != null) {
         ContentBinding contentBinding = binding2.contentBinding;
         if (contentBinding != null) {
            LottieAnimationView rightLottie = (LottieAnimationView) contentBinding.pager;
            if (rightLottie != null) {
               rightLottie.cancelAnimation();
            }
         }
      }

      return Unit.INSTANCE;
   }
}
