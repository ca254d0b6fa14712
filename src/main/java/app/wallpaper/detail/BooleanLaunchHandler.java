package app.wallpaper.detail;

import dialogs.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import n6.j0_2;
import util.AppScope;
import util.CoroutineErrorHandler;

/**
 * Receives a boolean and starts BooleanLaunchCoroutine with it and the dialog on the
 * application-wide scope, so the work is not tied to the caller's lifecycle.
 */
public final class BooleanLaunchHandler extends Lambda implements Function1 {
    public final DialogHelper dialog;

    public BooleanLaunchHandler(DialogHelper dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        DialogHelper helper = this.dialog;
        int handlerKeyId = n6.w_2.a;
        n6.w_2.a_2 key = n6.w_2.a_2.e;
        // Built with a null second argument, so errors in this launch get no extra callback.
        CoroutineErrorHandler handler = new CoroutineErrorHandler(key, null);
        CoroutineScope scope = AppScope.scope;
        n6.v_2 dispatcher = j0_2.a;
        // Launched on AppScope.scope rather than a view scope, so it keeps running after the
        // screen closes.
        p.c_2.m(scope, y5.f_2.a_2.a_3.d(handler, s6.s_2.a), 0,
                new BooleanLaunchCoroutine(null, helper, booleanValue), 2, null);
        return Unit.INSTANCE;
    }
}
