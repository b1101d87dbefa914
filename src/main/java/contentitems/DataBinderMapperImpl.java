/*
 * Maps the web_article_text layout, and its root tag, to ContentTextBinding. Any other layout id,
 * tag or multi-view request yields null or 0.
 */
package contentitems;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import easy.launcher.R;

/**
 * Mapper of the article content rows: the one layout web_article_text.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.web_article_text) {
            // The root must carry the tag web_article_text_0. With a matching layout id, any other
            // tag, including none, throws instead of returning null.
            if ("layout/web_article_text_0".equals(view.getTag())) {
                return new ContentTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for web_article_text is invalid. Received: " + view.getTag());
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Zero marks a tag this mapper does not know.
        return "layout/web_article_text_0".equals(tag) ? R.layout.web_article_text : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
