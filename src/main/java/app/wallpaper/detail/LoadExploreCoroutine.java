/*
 * Coroutine body that fills the view model's list from the shared WallpaperDetailManager data and
 * tells the UI to show it. It replaces dataList with WallpaperDetailManager.wallpapers. It then
 * emits a ShowInitDataEvent with that list, the manager's selected index, false, and the view
 * model's hasMore flag.
 */
package app.wallpaper.detail;

import kotlin.ResultKt;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import detail.WallpaperDetailManager;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentVM$loadExploreData$$inlined$handleUI$default$1", f = "WallpaperDetailFragmentVM.kt", l = {}, m = "invokeSuspend")
public final class LoadExploreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final WallpaperDetailViewModel viewModel;

    public LoadExploreCoroutine(Continuation completion, WallpaperDetailViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        LoadExploreCoroutine coroutine = new LoadExploreCoroutine(completion, this.viewModel);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) value;
        Continuation continuation = (Continuation) completion;
        LoadExploreCoroutine coroutine = new LoadExploreCoroutine(continuation, this.viewModel);
        coroutine.scope = coroutineScope;
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Clearing first makes this a replacement, not an append. With 5 old entries and 3 manager
        // wallpapers, dataList ends with 3; an empty manager list leaves it empty.
        this.viewModel.dataList.clear();
        List<Object> list = this.viewModel.dataList;
        list.addAll(WallpaperDetailManager.wallpapers);
        viewModel.uiState.setValue(new ShowEvent.ShowInitDataEvent(viewModel.dataList, WallpaperDetailManager.selectedIndex, false,
                viewModel.hasMore));
        return Unit.INSTANCE;
    }
}
