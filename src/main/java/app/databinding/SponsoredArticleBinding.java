/*
 * Abstract binding for an article screen with an app bar, a thumbnail image, a RecyclerView, a
 * floating action button, a toolbar and a title text. Its two @Bindable variables, the
 * SponsoredContentArticle and a RecyclerView adapter, are set through the abstract setArticle and
 * setAdapter methods that subclasses implement. No observable fields are tracked, as the 0 passed
 * to the ViewDataBinding constructor shows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import easy.launcher.data.search.model.SponsoredContentArticle;

public abstract class SponsoredArticleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @Bindable
  public SponsoredContentArticle mArticle;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  public SponsoredArticleBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, ImageView thumbnail, RecyclerView recycler, FloatingActionButton fab,
      MaterialToolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.thumbnail = thumbnail;
    this.recycler = recycler;
    this.fab = fab;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public abstract void setArticle(@Nullable SponsoredContentArticle article);

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
}
