/*
 * Continuation for the suspend function loadFromUsageStats. It holds that function's saved locals
 * and resume label between suspensions.
 */
package app.mru.store;

import easy.launcher.data.mru.MruViewModel;

@vi.e(c = "easy.launcher.data.mru.MruViewModel", f = "MruViewModel.kt", l = 109, m = "loadFromUsageStats")
public final class MruLoadContinuation extends vi.c {

    public final MruViewModel viewModel;
    public MruViewModel model;
    public MruMode state;
    public Object result;
    public int labelBits;
    public int index;

    public MruLoadContinuation(MruViewModel mruViewModel, ti.d<? super MruLoadContinuation> continuation) {
        super((ti.d) continuation);
        this.viewModel = mruViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks this continuation as resumed, so loadFromUsageStats can tell
        // re-entry from a fresh call and continue with this object.
        int i = labelBits | Integer.MIN_VALUE;
        labelBits = i;
        return MruViewModel.loadFromUsageStats(viewModel, null, 0, this);
    }
}
