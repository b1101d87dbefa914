/*
 * Declares the binding base for the scanner screen: the ScannerView, a native ad view with its
 * card container, and a permission card with its button. The constructor stores each view once;
 * the subclass fills them from mapped slots and adds its own permission message view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralvolia.core.ads.view.EetNativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import easy.launcher.qrscanner.view.ScannerView;

public abstract class ScannerScreenBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final EetNativeAdView adView;

  @NonNull
  public final MaterialCardView adViewContainer;

  @NonNull
  public final ScannerView barcodeScanner;

  @NonNull
  public final MaterialButton permissionButton;

  @NonNull
  public final MaterialCardView permissionCard;

  public ScannerScreenBinding(Object _bindingComponent, View _root,
      EetNativeAdView adView, MaterialCardView adViewContainer, ScannerView barcodeScanner,
      MaterialButton permissionButton, MaterialCardView permissionCard) {
    super(_bindingComponent, _root, 0);
    this.adView = adView;
    this.adViewContainer = adViewContainer;
    this.barcodeScanner = barcodeScanner;
    this.permissionButton = permissionButton;
    this.permissionCard = permissionCard;
  }
}
