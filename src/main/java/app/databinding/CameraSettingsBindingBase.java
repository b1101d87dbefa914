package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;

/**
 * Exposes the preview, slider, toolbar and torch button views. It declares no bindable variables, so the
 * binding only performs view lookup.
 */
public abstract class CameraSettingsBindingBase extends ViewDataBinding {
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Slider slider;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ShapeableImageView torchButton;

  public CameraSettingsBindingBase(Object _bindingComponent, View _root,
      PreviewView previewView, Slider slider, MaterialToolbar toolbar, ShapeableImageView torchButton) {
    super(_bindingComponent, _root, 0);
    this.previewView = previewView;
    this.slider = slider;
    this.toolbar = toolbar;
    this.torchButton = torchButton;
  }
}
