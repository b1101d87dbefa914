/*
 * Carries the suspended state of SiteSuggestSource.getSuggestions between resumptions; its fields
 * are public, so code outside this class can save and read them.
 */
package app.suggest;

import java.util.ArrayList;

import ti.Continuation;

import vi.ContinuationImpl;
import vi.DebugMetadata;

// Continuation that holds the state of the suspended getSuggestions call and resumes it
@DebugMetadata(c = "easy.launcher.search.suggest.SiteSuggestionSuggestionSource", f = "SiteSuggestionSuggestionSource.kt", l = {23}, m = "getSuggestions")
public final class GetSuggestionsContinuation extends ContinuationImpl {
    public final SiteSuggestSource source;
    public String query;
    public long timeout;
    public ArrayList filters;
    public int label;
    public Object result;

    public GetSuggestionsContinuation(SiteSuggestSource siteSuggestSource, Continuation<? super GetSuggestionsContinuation> continuation) {
        super((Continuation) continuation);
        this.source = siteSuggestSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, so 1 becomes 0x80000001, then re-enters getSuggestions with
        // this object as its continuation; the other arguments passed are null or zero.
        this.label |= Integer.MIN_VALUE;
        return source.getSuggestions(null, 0L, 0, null, this);
    }
}
