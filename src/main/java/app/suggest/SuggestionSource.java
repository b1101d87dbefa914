/*
 * Contract for a source of suggestion rows for a query; the result comes back through the passed
 * Continuation, and loading may throw IO or JSON errors.
 */
package app.suggest;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

import search.feed.SearchSuggestionRow;

import ti.Continuation;

// T is the row type produced by the source
public interface SuggestionSource<T extends SearchSuggestionRow<?>> {
    Object getSuggestions(
            String query,
            long timeout,
            int maxCount,
            ArrayList filters,
            Continuation continuation)
            throws IOException, JSONException;
}
