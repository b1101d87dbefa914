/*
 * Declares the views of an onboarding pager screen: a toolbar, a ViewPager with its dot indicator,
 * an image, a message, an action button, a logo frame and a bottom sheet. A subclass takes them
 * from the layout and passes them to the constructor in the order shown. With no variables or
 * observed fields, the binding only gives typed access to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public abstract class OnboardingPagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final TextView message;

  @NonNull
  public final WormDotsIndicator indicator;

  @NonNull
  public final FrameLayout logo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  public OnboardingPagerBinding(Object _bindingComponent, View _root,
      ConstraintLayout bottomSheet, ImageView image, MaterialButton action, TextView message,
      WormDotsIndicator indicator, FrameLayout logo, MaterialToolbar toolbar, ViewPager viewPager) {
    // The 0 means the base class watches no observable fields.
    super(_bindingComponent, _root, 0);
    this.bottomSheet = bottomSheet;
    this.image = image;
    this.action = action;
    this.message = message;
    this.indicator = indicator;
    this.logo = logo;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
