/*
 * Exposes the views of the activity_ime_promo layout as typed, final fields, holding twenty view
 * references set once by the constructor. A concrete subclass finds the views and passes them in,
 * and this class stores them after handing the binding component, root view and local field count
 * to ViewDataBinding. The static inflate overloads inflate the layout and return a binding for it.
 * The bind overloads attach a binding to a view that has already been inflated. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and then delegate to
 * the deprecated overload that takes one.
 */
package com.android.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.inputmethod.latin.R;
import com.ralvolia.core.ads.view.EetNativeAdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivityZenteRiaBinding extends ViewDataBinding {
  /**
   * The NonNull marks on the view fields hold only if the subclass passes views that were really
   * found in the layout; nothing here checks them.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final EetNativeAdView adView;

  @NonNull
  public final LinearLayout keyboardHeightOption;

  @NonNull
  public final Spinner keyboardHeightSpinner;

  @NonNull
  public final TextView keyboardHeightTitle;

  @NonNull
  public final LinearLayout keyboardThemeOption;

  @NonNull
  public final Spinner keyboardThemeSpinner;

  @NonNull
  public final TextView keyboardThemeTitle;

  @NonNull
  public final MaterialButton setupComplete;

  @NonNull
  public final MaterialButton setupMoreSettings;

  @NonNull
  public final MaterialCardView setupOptionsCard;

  @NonNull
  public final TextView setupOptionsTitle;

  @NonNull
  public final MaterialButton setupStep1;

  @NonNull
  public final MaterialCardView setupStep1Card;

  @NonNull
  public final TextView setupStep1Instruction;

  @NonNull
  public final MaterialButton setupStep2;

  @NonNull
  public final MaterialCardView setupStep2Card;

  @NonNull
  public final TextView setupStep2Instruction;

  @NonNull
  public final CheckedTextView showVoiceKeyOption;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The parameters come in a fixed order that the subclass's super call must follow exactly. The
   * local field count is the number of observable fields the binding watches.
   */
  public ActivityZenteRiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, EetNativeAdView adView, LinearLayout keyboardHeightOption,
      Spinner keyboardHeightSpinner, TextView keyboardHeightTitle, LinearLayout keyboardThemeOption,
      Spinner keyboardThemeSpinner, TextView keyboardThemeTitle, MaterialButton setupComplete,
      MaterialButton setupMoreSettings, MaterialCardView setupOptionsCard,
      TextView setupOptionsTitle, MaterialButton setupStep1, MaterialCardView setupStep1Card,
      TextView setupStep1Instruction, MaterialButton setupStep2, MaterialCardView setupStep2Card,
      TextView setupStep2Instruction, CheckedTextView showVoiceKeyOption,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.adView = adView;
    this.keyboardHeightOption = keyboardHeightOption;
    this.keyboardHeightSpinner = keyboardHeightSpinner;
    this.keyboardHeightTitle = keyboardHeightTitle;
    this.keyboardThemeOption = keyboardThemeOption;
    this.keyboardThemeSpinner = keyboardThemeSpinner;
    this.keyboardThemeTitle = keyboardThemeTitle;
    this.setupComplete = setupComplete;
    this.setupMoreSettings = setupMoreSettings;
    this.setupOptionsCard = setupOptionsCard;
    this.setupOptionsTitle = setupOptionsTitle;
    this.setupStep1 = setupStep1;
    this.setupStep1Card = setupStep1Card;
    this.setupStep1Instruction = setupStep1Instruction;
    this.setupStep2 = setupStep2;
    this.setupStep2Card = setupStep2Card;
    this.setupStep2Instruction = setupStep2Instruction;
    this.showVoiceKeyOption = showVoiceKeyOption;
    this.toolbar = toolbar;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout parameters for the layout's top view.
   */
  @NonNull
  public static ActivityZenteRiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZenteRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and binds the result through DataBindingUtil, so
    // the returned object is the binding for the new view tree.
    return ViewDataBinding.<ActivityZenteRiaBinding>inflateInternal(inflater, R.layout.activity_ime_promo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZenteRiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means layout attributes on the layout's top element that need a
    // parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZenteRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view tree detached for the caller to
    // place.
    return ViewDataBinding.<ActivityZenteRiaBinding>inflateInternal(inflater, R.layout.activity_ime_promo, null, false, component);
  }

  /**
   * The view must be the tagged root of this layout, or the mapper throws while binding it.
   */
  public static ActivityZenteRiaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Routes through ViewDataBinding's static bind, which finds the matching mapper for the layout
   * id and builds the binding.
   */
  @Deprecated
  public static ActivityZenteRiaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns ActivityZenteRiaBindingImpl for this layout id.
    return (ActivityZenteRiaBinding)bind(component, view, R.layout.activity_ime_promo);
  }
}
