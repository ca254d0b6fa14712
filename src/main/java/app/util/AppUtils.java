/*
 * Static helpers for view lookup, color math, permission checks and Kotlin coroutines interop.
 * blendColors mixes two ARGB colors in linear light: it converts channels with toLinear,
 * interpolates them with MathUtils.lerp and converts back with toSrgb. checkPermissionOp combines
 * a runtime permission check with an app-op check. The segment helpers compare values against a
 * private kotlinx.coroutines marker, which the nested SegmentKt loads once by reflection when
 * first used.
 */
package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.R;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.util.ObjectsCompat;

import com.bumptech.glide.Glide;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.internal.Segment;

import glide.GlideRequestManager;

import java.lang.reflect.Field;
import java.util.Locale;

public class AppUtils {

    /**
     * True only when every bit of source is set in the event's source flags; e.g. source 0x1002
     * needs both 0x1000 and 0x2 to be present.
     */
    public static boolean isFromSource(MotionEvent event, int source) {
        return (event.getSource() & source) == source;
    }

    /**
     * Returns PERMISSION_DENIED when the runtime permission is denied or no package is found for
     * this uid, and -2 when the app op is not allowed. Otherwise it returns 0, which equals
     * PERMISSION_GRANTED, and this includes permissions that have no app op.
     */
    public static int checkPermissionOp(Context context, String permission) {
        int callingPid = Process.myPid();
        int callingUid = Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, callingPid, callingUid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }
        final String operation = AppOpsManagerCompat.permissionToOp(permission);
        if (operation == null) {
            return 0;
        }
        // If the context has no package name, the first package registered for this uid is used
        // instead.
        if (packageName == null) {
            final String[] packageNames = context.getPackageManager().getPackagesForUid(callingUid);
            if (packageNames == null || packageNames.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            packageName = packageNames[0];
        }
        boolean isSamePackage = ObjectsCompat.equals(context.getPackageName(), packageName);
        // Since callingUid came from myUid, this reduces to isSamePackage.
        boolean isTrusted = android.os.Process.myUid() == callingUid && isSamePackage;
        int mode;
        if (isTrusted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            // On Q and later, the op is checked for the binder caller first. It is checked for this
            // app's op package only if that first check is allowed.
            mode = appOpsManager.checkOpNoThrow(operation, Binder.getCallingUid(), packageName);
            if (mode == AppOpsManager.MODE_ALLOWED) {
                mode = appOpsManager.checkOpNoThrow(operation, callingUid, context.getOpPackageName());
            }
        } else {
            // Below Q, or when the package differs from the context's, the op is noted as a proxy
            // op for packageName.
            mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, operation, packageName);
        }
        // -2: the permission is granted but its app op is not allowed
        return mode != AppOpsManager.MODE_ALLOWED ? -2 : PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Converts one sRGB-encoded channel in 0..1 to linear light, using a straight segment up to
     * 0.04045 and a 2.4 power curve above it; e.g. 0.5 gives about 0.214.
     */
    public static float toLinear(float e) {
        return e <= 0.04045f
                ? e / 12.92f
                : (float) Math.pow((e + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * Inverse of toLinear, encoding a linear channel back to sRGB; e.g. 0.214 gives about 0.5.
     */
    public static float toSrgb(float e) {
        return e <= 0.0031308f
                ? e * 12.92f
                : (float) (1.055f * Math.pow(e, 1 / 2.4f) - 0.055f);
    }

    /**
     * Rounds to the nearest pixel; e.g. at density 2.0, 10.3 dp is 20.6 and returns 21.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
    }

    /**
     * A ratio of 0 yields color1 and a ratio of 1 yields color2, and values outside 0..1 are not
     * clamped. Alpha is interpolated directly while red, green and blue go through linear light.
     * So a half mix of opaque black and white gives channels of about 188, not 128.
     */
    public static int blendColors(float ratio, final int color1, final int color2) {
        // Returns the exact input, skipping any rounding from the float round trip.
        if (color1 == color2) {
            return color1;
        }
        float a1 = (float) (color1 >> 24 & 0xff) / 255;
        float r1 = toLinear((float) (color1 >> 16 & 0xff) / 255);
        float g1 = toLinear((float) (color1 >> 8 & 0xff) / 255);
        float b1 = toLinear((float) (color1 & 0xff) / 255);
        float r2 = toLinear((float) (color2 >> 16 & 0xff) / 255);
        float g2 = toLinear((float) (color2 >> 8 & 0xff) / 255);
        float b2 = toLinear((float) (color2 & 0xff) / 255);
        float a = MathUtils.lerp((float) (color2 >> 24 & 0xff) / 255, a1, ratio, a1);
        float r = MathUtils.lerp(r2, r1, ratio, r1);
        float g = MathUtils.lerp(g2, g1, ratio, g1);
        float b = MathUtils.lerp(b2, b1, ratio, b1);
        // Each channel is scaled back to 0..255 and rounded before being packed in ARGB order.
        return Math.round(a * 255) << 24 |
                Math.round(toSrgb(r) * 255) << 16 |
                Math.round(toSrgb(g) * 255) << 8 |
                Math.round(toSrgb(b) * 255);
    }

    /**
     * Searches only inside the direct children's subtrees, so the view's own id is never matched.
     * It returns the first hit in child index order, or null for a non-ViewGroup or no match. The
     * cast is unchecked, so a wrong T fails at the caller.
     */
    public static <T extends View> T findChildView(View view, int id) {
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i).findViewById(id);
                if (childView != null) {
                    return (T) childView;
                }
            }
        }
        return null;
    }

    /**
     * Preconditions
     */
    public static void checkArgument(boolean isValid, String message) {
        if (!isValid)
            throw new IllegalArgumentException(message);
    }

    /**
     * Casts Glide's request manager for this context to GlideRequestManager; a ClassCastException
     * results if Glide returns another type.
     */
    public static GlideRequestManager getImageLoader(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    /**
     * Returns the Java class behind a Kotlin class reference, boxing primitives; e.g. a KClass for
     * int yields Integer.class and one for void yields Void.class. Only ClassReference instances
     * pass the cast.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    public static final <T> Class<T> toJavaClass(KClass<T> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        ClassReference classReference = (ClassReference) kClass;
        Class c = classReference.getJClass();
        if (!c.isPrimitive()) return c;

        switch (c.getName()) {
            case "byte":
                c = Byte.class;
                break;
            case "short":
                c = Short.class;
                break;
            case "int":
                c = Integer.class;
                break;
            case "float":
                c = Float.class;
                break;
            case "long":
                c = Long.class;
                break;
            case "double":
                c = Double.class;
                break;
            case "boolean":
                c = Boolean.class;
                break;
            case "char":
                c = Character.class;
                break;
            case "void":
                c = Void.class;
                break;
        }

        return c;
    }

    /**
     * Starts an async coroutine in scope, with defaultMask choosing which arguments fall back to
     * defaults. E.g. mask 0x3 runs block with an empty extra context and DEFAULT start, whatever
     * values were passed for context and start.
     */
    public static Deferred createCoroutineSubscriber(
            CoroutineScope scope,
            CoroutineContext context,
            CoroutineStart start,
            Function2 block,
            int defaultMask,
            Object marker) {
        // When bit 0x1 is set, context is replaced by EmptyCoroutineContext. When bit 0x2 is set,
        // start becomes DEFAULT.
        if (!((defaultMask & 0x1) == 0x0))
            context = EmptyCoroutineContext.INSTANCE;
        if (!((defaultMask & 0x2) == 0x0))
            start = CoroutineStart.DEFAULT;
        // A null start mode fails in async, before any coroutine is built; start mode LAZY
        // creates a coroutine that only runs once it is started explicitly.
        return BuildersKt.async(scope, context, start, block);
    }

    /**
     * Throws IllegalStateException when value is the closed marker. A null value is returned as
     * null, and any other non-Segment value fails with ClassCastException.
     */
    public static Segment unwrapSegment(Object value) {
        if (value == SegmentKt.PLACEHOLDER) {
            throw new IllegalStateException("Does not contain segment".toString());
        }
        return (Segment) value;
    }

    /**
     * Identity comparison, so only the exact marker object matches.
     */
    public static final boolean isPlaceholder(Object value) {
        return value == SegmentKt.PLACEHOLDER;
    }

    /**
     * Lowercases with an English locale so the match does not vary with the device language, for
     * example with the Turkish dotless i.
     */
    public static boolean isLegacyManufacturer() {
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("lge") ||
                Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("samsung");
    }

    /**
     * Stores the owner under the same tag id that the lifecycle library's view-tree owner lookup
     * reads.
     */
    public static final void setViewTreeViewModelStoreOwner(View view, ViewModelStoreOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_view_model_store_owner, owner);
    }

    /**
     * The segment list's CLOSED marker; kotlinx.coroutines keeps it private, so it is read once by
     * reflection.
     */
    static final class SegmentKt {
        /**
         * Compared by identity in unwrapSegment and isPlaceholder.
         */
        static final Object PLACEHOLDER;

        static {
            try {
                // A failure here throws from the static initializer, so the first use fails with
                // ExceptionInInitializerError and later uses fail with NoClassDefFoundError.
                Field field = Class.forName("kotlinx.coroutines.internal.ConcurrentLinkedListKt").getDeclaredField("CLOSED");
                field.setAccessible(true);
                PLACEHOLDER = field.get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }


}
