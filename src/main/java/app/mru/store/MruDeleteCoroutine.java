/*
 * Body of a suspend lambda that deletes the MRU row for one component through the view model's
 * database DAO. create builds a fresh instance carrying the same view model and component for each
 * new continuation, and invoke runs that instance's invokeSuspend. The body has no suspension
 * points, so it finishes in a single step.
 */
package app.mru.store;

import android.content.ComponentName;

import easy.launcher.data.mru.MruViewModel;

import kotlin.jvm.functions.Function2;

@vi.e(c = "easy.launcher.data.mru.MruViewModel$delete$1", f = "MruViewModel.kt", l = {}, m = "invokeSuspend")
public final class MruDeleteCoroutine extends vi.i implements Function2 {

    public final MruViewModel viewModel;
    public final ComponentName component;

    public MruDeleteCoroutine(MruViewModel mruViewModel, ComponentName component, ti.d<? super MruDeleteCoroutine> continuation) {
        super(2, (ti.d) continuation);
        this.viewModel = mruViewModel;
        this.component = component;
    }

    @Override
    public final ti.d<oi.x_2> create(Object obj, ti.d<?> continuation) {
        // Copying both fields into a new instance keeps every run's state apart from any instance
        // that is already running.
        return (ti.d<oi.x_2>) (ti.d) new MruDeleteCoroutine(this.viewModel, this.component, (ti.d) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MruDeleteCoroutine) (Object) create((vl.c0_2) obj, (ti.d) obj2)).invokeSuspend(oi.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ui.a_2 suspended = ui.a_2.COROUTINE_SUSPENDED;
        c5.a_2.h(obj);
        MruDao mruDao = viewModel.database.mruDao();
        ComponentName componentName = component;

        // Removal is keyed by ComponentName, so every activity is tracked separately even when
        // several share a package.
        mruDao.removeEntry(componentName);
        return oi.x_2.a;
    }
}
