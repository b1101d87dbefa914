/*
 * Shows one sponsored article in a card and sends clicks on the card to a SearchListener.
 * setVariable stores the article, actions or position and sets bit 0x1, 0x2 or 0x4 in mDirtyFlags.
 * When the article changed or everything is invalid, executeBindings reads icon, image, headline
 * and affiliate from article.getArticle() and pushes them to the views. Actions and position are
 * read only when the card is clicked, so changing them updates no view. The constructor's full
 * invalidation (0x8) also attaches the card's click listener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.click.IndexedClickListener;

public final class SponsoredArticleItemBinding extends SearchResultBinding2 implements IndexedClickListener.ClickCallback {
  /**
   * Pending-change bits: 0x1 article, 0x2 actions, 0x4 position, 0x8 everything. The methods here
   * access it only under synchronized(this).
   */
  public long mDirtyFlags = -1L;

  /**
   * Card from slot 0, the root; it receives the click listener.
   */
  @NonNull
  public final MaterialCardView mboundView0;

  /**
   * Text view from slot 4; it shows the affiliate string.
   */
  @NonNull
  public final TextView mboundView4;

  @Nullable
  public final IndexedClickListener mCallback0;

  public SponsoredArticleItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots: 0 card, 1 image, 2 label, 3 icon, 4 affiliate text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private SponsoredArticleItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the binding tags that mapBindings read to find each view.
    this.icon.setTag(null);
    this.image.setTag(null);
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    // listeners
    mCallback0 = new IndexedClickListener(this, 1);
    // Runs last so mCallback0 exists when the scheduled pass attaches it.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Example: setVariable(13, 5) only adds 0x4, so the next pass matches neither 0x9 nor 0x8 and
    // changes no view; the new position is used by the next click.
    if (12 == variableId) {
      this.mArticle = (easy.launcher.search.SponsoredContentItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
    }
    else if (11 == variableId) {
      this.mActions = (app.search.SearchListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(11);
      super.requestRebind();
    }
    else if (13 == variableId) {
      this.mPosition = (java.lang.Integer) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(13);
      super.requestRebind();
    }
    else {
      // Unknown ids return false with nothing stored.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock, so a change arriving during the pass stays pending for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    easy.launcher.data.search.model.SponsoredContentArticle articleLauncherDataSearchModelSponsoredContentArticle = null;
    // Read once, so the whole pass works from one article even if setVariable replaces it
    // meanwhile.
    easy.launcher.search.SponsoredContentItem article = mArticle;
    java.lang.String articleIcon = null;
    java.lang.String articleImage = null;
    java.lang.String articleHeadline = null;
    java.lang.String articleAffiliate = null;

    // If the article or article.getArticle() is null, all four strings stay null, and they are still
    // pushed to the views below.
    if ((dirtyFlags & 0x9L) != 0) {
        // Mask 0x9 is article (0x1) or full (0x8); a change to actions or position alone skips
        // these reads.
        if (article != null) {
            // read article.getArticle()
            articleLauncherDataSearchModelSponsoredContentArticle = article.getArticle();
        }

        if (articleLauncherDataSearchModelSponsoredContentArticle != null) {
            // read article.getArticle().icon
            articleIcon = articleLauncherDataSearchModelSponsoredContentArticle.getIcon();
            // read article.getArticle().image
            articleImage = articleLauncherDataSearchModelSponsoredContentArticle.getImage();
            // read article.getArticle().headline
            articleHeadline = articleLauncherDataSearchModelSponsoredContentArticle.getHeadline();
            // read article.getArticle().affiliate
            articleAffiliate = articleLauncherDataSearchModelSponsoredContentArticle.getAffiliate();
        }
    }
    // Same mask as the reads above, so the views only get values read in this pass.
    if ((dirtyFlags & 0x9L) != 0) {
        // The icon and image views both go through loadRemoteImage with the same three trailing
        // null arguments.
        ImageBindingAdapters.loadRemoteImage(this.icon, articleIcon, null, null, null);
        ImageBindingAdapters.loadRemoteImage(this.image, articleImage, null, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, articleAffiliate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, articleHeadline);
    }
    // Only a full invalidation attaches the listener, because the click reads actions, position
    // and article when it happens.
    if ((dirtyFlags & 0x8L) != 0) {
        this.mboundView0.setOnClickListener(mCallback0);
    }
  }

  @Override
  public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // actions
    app.search.SearchListener Actions = mActions;
    // position
    java.lang.Integer Position = mPosition;
    // article
    easy.launcher.search.SponsoredContentItem Article = mArticle;
    // actions != null
    boolean ActionsJavaLangObjectNull = (Actions) != (null);
    // article != null
    boolean ArticleJavaLangObjectNull = (Article) != (null);
    // The click is ignored unless both actions and article are set. Position and article.getArticle()
    // are passed through as they are, possibly null.
    if (ActionsJavaLangObjectNull && ArticleJavaLangObjectNull) {
      Actions.onSponsoredArticleClicked(Article.getArticle(), Position);
    }
  }
}
