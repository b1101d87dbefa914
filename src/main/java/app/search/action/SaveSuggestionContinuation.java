/*
 * Coroutine body that records a chosen suggestion row in the recent-search history. create copies
 * the view model and the row into a fresh instance bound to the given scope, and invoke runs that
 * copy's invokeSuspend. The save happens in one step with no suspension point. Any exception is
 * caught into the result instead of propagating, and x_2.a is returned either way.
 */
package app.search.action;

import android.provider.SearchRecentSuggestions;

import androidx.browser.trusted.h;
import androidx.lifecycle.AndroidViewModel;

import easy.launcher.search.provider.RecentSearchSuggestionsProvider;
import easy.launcher.search.vm.SearchSuggestionsViewModel;

import kotlin.jvm.functions.Function2;

import oi.l;
import oi.x_2;

import ti.d;

import vi.e;
import vi.i;

import vl.c0_2;

import search.feed.SearchSuggestionRow;

@e(c = "easy.launcher.search.vm.SearchSuggestionsViewModel$saveSuggestion$1", f = "SearchSuggestionsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveSuggestionContinuation extends i implements Function2 {

  public Object scope;
  public final SearchSuggestionRow<?> entry;
  public final SearchSuggestionsViewModel viewModel;

  public SaveSuggestionContinuation(SearchSuggestionsViewModel viewModel, SearchSuggestionRow<?> entry, d<? super SaveSuggestionContinuation> completion) {
    super(2, (d) completion);
    this.viewModel = viewModel;
    this.entry = entry;
  }
  @Override
  public final d<x_2> create(Object value, d<?> completion) {
    SaveSuggestionContinuation copy = new SaveSuggestionContinuation(viewModel, entry, (d) completion);
    copy.scope = value;
    return (d<x_2>) (d) copy;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((SaveSuggestionContinuation) (Object) create((c0_2) p1, (d) p2)).invokeSuspend(x_2.a);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    ui.a_2 suspended = ui.a_2.COROUTINE_SUSPENDED;
    Object result;
    c5.a_2.h(value);
    c0_2 receiver = (c0_2) this.scope;

    {
      AndroidViewModel model = this.viewModel;
      SearchSuggestionRow<?> row = this.entry;
      {
          {
              try {
                  String suggestionsAuthority = RecentSearchSuggestionsProvider.SuggestionUris.authority(model.getApplication());
                  // Mode 1 is SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES, which stores
                  // one-line entries, so only row.display is saved and the second line is null;
                  // this mode has to match the provider's.
                  new SearchRecentSuggestions(model.getApplication(), suggestionsAuthority, 1).saveRecentQuery(row.display, null);
                  x_2 unit = x_2.a;
                  result = unit;
              } catch (Throwable error) {
                  result = c5.a_2.c(error);
              }
          }
      }

      {
          // Only a failure reaches the dn.a_2.a.e call, with a message that starts with
          // saveSuggestion:.
          Throwable it = l.a(result);
          String exMessage = "saveSuggestion: ";
          if (it != null) {
              dn.a_2.a.e(it, h.f(it, new StringBuilder(exMessage)));
          }
          return x_2.a;
      }
      
    }
  }
}
