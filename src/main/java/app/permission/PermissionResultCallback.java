/*
 * Handles the map that a multiple-permission request returns, mapping each permission name to its
 * granted flag, for one of three owner types. Each branch sorts the map the same way. When every
 * permission is granted, the owner's view gets onPermissionsGranted. Otherwise the denied
 * permissions are split into those that can still show a rationale and the rest, and both maps go
 * to showPermissionRationale. The branches differ only in the owner cast, the view getter and the
 * activity used for the rationale check.
 */
package app.permission;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseActivity;
import app.base.BaseBottomSheetFragment;
import app.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The permission-result kinds of inputcontent.MultiCallback (1: activity, 2: bottom sheet, 3:
 * fragment), kept apart so the base classes do not depend on the screens MultiCallback serves.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    /* Selects which callback this instance serves; set by the constructor for the owner's type. */
    public final int kind;
    /**
     * Each constructor pairs an owner type with its kind, so the unchecked casts in
     * onActivityResult match.
     */
    public final Object owner;

    @Override
    public void onActivityResult(Map<String, Boolean> obj) {
        // Kind 3 is handled by the default branch, so any kind other than 1 or 2 is cast to
        // BaseFragment.
        switch (this.kind) {
            case 1: {
                BaseActivity baseActivity = (BaseActivity) this.owner;
                Map<String, Boolean> result = (Map) obj;
                int initialFlags = BaseActivity.INITIAL_FLAGS;
                // The Kotlin Intrinsics checks throw NullPointerException if the owner or the
                // result map is null, before any view is reached.
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                LinkedHashMap<String, Boolean> granted = new LinkedHashMap<>();
                for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                    // Unboxing with booleanValue means a null value in the map throws here.
                    if (entry.getValue().booleanValue()) {
                        granted.put(entry.getKey(), entry.getValue());
                    }
                }
                // If every entry is granted, onPermissionsGranted is called and the denied maps are
                // never built. An empty result also lands here, so it reports onPermissionsGranted
                // with an empty map.
                if (result.size() == granted.size()) {
                    baseActivity.getActivityView().onPermissionsGranted(granted);
                    return;
                }
                // A second pass keeps the false entries. LinkedHashMap keeps the result's
                // iteration order, so the maps passed to the view list permissions in the same
                // order.
                LinkedHashMap<String, Boolean> denied = new LinkedHashMap<>();
                for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                    if (!entry.getValue().booleanValue()) {
                        denied.put(entry.getKey(), entry.getValue());
                    }
                }
                // Splits the denied entries by shouldShowRequestPermissionRationale. Example: for
                // {A:true, B:false, C:false} where it is true only for B, showRationale is {B} and
                // permanentlyDenied is {C}.
                Map<String, Boolean> showRationale = new LinkedHashMap<>();
                for (Map.Entry<String, Boolean> entry : denied.entrySet()) {
                    // The check runs on the owning activity itself, which this branch never needs
                    // to null-check.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, entry.getKey())) {
                        showRationale.put(entry.getKey(), entry.getValue());
                    }
                }
                Map<String, Boolean> permanentlyDenied = new LinkedHashMap<>();
                for (Map.Entry<String, Boolean> entry : denied.entrySet()) {
                    // Each denied permission that is not in showRationale lands here, so the two
                    // maps together hold every denied permission exactly once.
                    if (!showRationale.containsKey(entry.getKey())) {
                        permanentlyDenied.put(entry.getKey(), entry.getValue());
                    }
                }
                baseActivity.getActivityView().showPermissionRationale(showRationale, permanentlyDenied);
                return;
            }
            case 2: {
                // Same flow as kind 1, but it reports to the bottom sheet's getFragmentView() and
                // checks rationale on the sheet's host activity.
                BaseBottomSheetFragment baseBottomSheetFragment = (BaseBottomSheetFragment) this.owner;
                Map<String, Boolean> result = (Map) obj;
                int initialFlags = BaseBottomSheetFragment.INITIAL_FLAGS;
                Intrinsics.checkNotNullParameter(baseBottomSheetFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                LinkedHashMap<String, Boolean> granted = new LinkedHashMap<>();
                for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                    if (entry.getValue().booleanValue()) {
                        granted.put(entry.getKey(), entry.getValue());
                    }
                }
                if (result.size() == granted.size()) {
                    baseBottomSheetFragment.getFragmentView().onPermissionsGranted(granted);
                    return;
                }
                LinkedHashMap<String, Boolean> denied = new LinkedHashMap<>();
                for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                    if (!entry.getValue().booleanValue()) {
                        denied.put(entry.getKey(), entry.getValue());
                    }
                }
                Map<String, Boolean> showRationale = new LinkedHashMap<>();
                // When getActivity() returns null, showRationale stays empty, so every denied permission is
                // reported as permanently denied.
                FragmentActivity activity = baseBottomSheetFragment.getActivity();
                if (activity != null) {
                    for (Map.Entry<String, Boolean> entry : denied.entrySet()) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, entry.getKey())) {
                            showRationale.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
                Map<String, Boolean> permanentlyDenied = new LinkedHashMap<>();
                for (Map.Entry<String, Boolean> entry : denied.entrySet()) {
                    if (!showRationale.containsKey(entry.getKey())) {
                        permanentlyDenied.put(entry.getKey(), entry.getValue());
                    }
                }
                baseBottomSheetFragment.getFragmentView().showPermissionRationale(showRationale, permanentlyDenied);
                return;
            }
            default: {
                // This branch serves kind 3 and mirrors the bottom-sheet branch, including its
                // handling of a null activity.
                BaseFragment baseFragment = (BaseFragment) this.owner;
                Map<String, Boolean> result = (Map) obj;
                int initialFlags = BaseFragment.INITIAL_FLAGS;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                LinkedHashMap<String, Boolean> granted = new LinkedHashMap<>();
                for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                    if (entry.getValue().booleanValue()) {
                        granted.put(entry.getKey(), entry.getValue());
                    }
                }
                if (result.size() == granted.size()) {
                    baseFragment.getFragmentView().onPermissionsGranted(granted);
                    return;
                }
                LinkedHashMap<String, Boolean> denied = new LinkedHashMap<>();
                for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                    if (!entry.getValue().booleanValue()) {
                        denied.put(entry.getKey(), entry.getValue());
                    }
                }
                Map<String, Boolean> showRationale = new LinkedHashMap<>();
                FragmentActivity activity = baseFragment.getActivity();
                if (activity != null) {
                    for (Map.Entry<String, Boolean> entry : denied.entrySet()) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, entry.getKey())) {
                            showRationale.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
                Map<String, Boolean> permanentlyDenied = new LinkedHashMap<>();
                for (Map.Entry<String, Boolean> entry : denied.entrySet()) {
                    if (!showRationale.containsKey(entry.getKey())) {
                        permanentlyDenied.put(entry.getKey(), entry.getValue());
                    }
                }
                baseFragment.getFragmentView().showPermissionRationale(showRationale, permanentlyDenied);
                return;
            }
        }
    }

    /**
     * Java chooses the overload at compile time from the argument's static type, so a reference
     * typed as BaseActivity always gets kind 1.
     */
    public PermissionResultCallback(BaseActivity owner) {
        this.kind = 1;
        this.owner = owner;
    }

    public PermissionResultCallback(BaseBottomSheetFragment owner) {
        this.kind = 2;
        this.owner = owner;
    }

    public PermissionResultCallback(BaseFragment owner) {
        this.kind = 3;
        this.owner = owner;
    }}
