/*
 * Carries the saved state of EetNewsSourcesViewModel.loadData between resumptions. Its public
 * fields hold the resume value, the step label, and the loop's locals: the source list, its
 * iterator and the current entities. invokeSuspend calls loadData again with this same object.
 */
package easy.launcher.news.ui;

import java.util.Iterator;

import app.news.NewsSourceEntity;

@vi.e(
   c = "easy.launcher.news.ui.EetNewsSourcesViewModel",
   f = "EetNewsSourcesViewModel.kt",
   l = {15, 16, 17},
   m = "loadData"
)
public final class LoadDataContinuation extends vi.c {
   public Object result;
   public int label;
   public EetNewsSourcesViewModel viewModel;
   public Iterable sourceList;
   public Iterator sourceIterator;
   public NewsSourceEntity sourcesViewModel;
   public NewsSourceEntity firstFlow;

   public final EetNewsSourcesViewModel model;

   public LoadDataContinuation(EetNewsSourcesViewModel model, ti.d<? super LoadDataContinuation> continuation) {
      super((ti.d) continuation);
      this.model = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the continuation as resumed so loadData picks up from the saved label.
      this.label |= Integer.MIN_VALUE;
      // loadData gets this same object back, so the result and label stored just above are what it
      // reads on re-entry.
      return this.model.loadData(this);
   }
}
