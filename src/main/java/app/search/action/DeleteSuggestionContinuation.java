/*
 * Coroutine body that deletes a recent-search suggestion and then makes the view model's query
 * emit again. create copies the view model and the suggestion into a fresh instance bound to the
 * given scope, and invoke runs that copy's invokeSuspend. invokeSuspend does the work in one step
 * with no suspension point. Failures are caught into the result instead of being thrown, so the
 * body returns x_2.a either way.
 */
package app.search.action;

import android.net.Uri;

import androidx.browser.trusted.h;
import androidx.lifecycle.MutableLiveData;

import easy.launcher.search.provider.RecentSearchSuggestionsProvider;
import easy.launcher.search.vm.SearchSuggestionsViewModel;

import kotlin.jvm.functions.Function2;

import oi.l;
import oi.x_2;

import ti.d;

import vi.e;
import vi.i;

import vl.c0_2;

@e(c = "easy.launcher.search.vm.SearchSuggestionsViewModel$deleteSuggestion$1", f = "SearchSuggestionsViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteSuggestionContinuation extends i implements Function2 {

  public Object scope;
  public final String suggestion;
  public final SearchSuggestionsViewModel viewModel;

  public DeleteSuggestionContinuation(SearchSuggestionsViewModel viewModel, String suggestion, d completion) {
    super(2, completion);
    this.suggestion = suggestion;
    this.viewModel = viewModel;
  }
  @Override
  public final d<x_2> create(Object value, d<?> completion) {
    DeleteSuggestionContinuation copy = new DeleteSuggestionContinuation(viewModel, suggestion, completion);
    copy.scope = value;
    return (d<x_2>) (d) copy;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((DeleteSuggestionContinuation) (Object) create((c0_2) p1, (d) p2)).invokeSuspend(x_2.a);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    ui.a_2 suspended = ui.a_2.COROUTINE_SUSPENDED;
    Object result;
    c5.a_2.h(value);
    c0_2 receiver = (c0_2) this.scope;

    {
      SearchSuggestionsViewModel model = this.viewModel;
      String suggestion = this.suggestion;
      {
          SearchSuggestionsViewModel target = model;
          try {
              // The suggestion is passed as a selection argument, so its text is matched as a
              // value against display1. Every row with exactly that text is removed, and a text
              // with no match removes nothing.
              String[] selectionArgs = {suggestion};
              Uri suggestionsUri = RecentSearchSuggestionsProvider.SuggestionUris.suggestionsUri(target.getApplication());
              target.getApplication().getContentResolver().delete(suggestionsUri, "display1 = ?", selectionArgs);
              // postValue is used rather than setValue, so this step may run off the main thread.
              MutableLiveData mediatorLiveData = target.query;
              // re-post the current value so observers reload
              mediatorLiveData.postValue(mediatorLiveData.getValue());
              x_2 unit = x_2.a;
              result = unit;
          } catch (Throwable error) {
              result = c5.a_2.c(error);
          }
      }

      {
          Throwable it = l.a(result);
          String exMessage = "deleteSuggestion: ";
          if (it != null) {
              dn.a_2.a.e(it, h.f(it, new StringBuilder(exMessage)));
          }
          return x_2.a;
      }
      
    }
  }
}
