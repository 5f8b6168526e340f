/*
 * Binds the gallery's error screen: a ConstraintLayout root with a close button, an error label
 * and a retry button. The inflate overloads inflate the layout and pass its root to bind, which
 * finds the three children by id in that order and stores them in public final fields for callers
 * to fill in and hook up. If a child is missing, bind stops with a NullPointerException that names
 * it.
 */
package com.squareup.messages.ui.photogallery.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.photogallery.impl.R;
import com.squareup.noho.NohoButton;
import com.squareup.noho.NohoLabel;

public final class PhotoGalleryErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton photoGalleryCloseButton;

  @NonNull
  public final NohoLabel photoGalleryErrorLabel;

  @NonNull
  public final NohoButton photoGalleryRetryButton;

  /**
   * Private, so every instance is built by bind with all three views already found.
   */
  private PhotoGalleryErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton photoGalleryCloseButton,
      @NonNull NohoLabel photoGalleryErrorLabel, @NonNull NohoButton photoGalleryRetryButton) {
    this.rootView = rootView;
    this.photoGalleryCloseButton = photoGalleryCloseButton;
    this.photoGalleryErrorLabel = photoGalleryErrorLabel;
    this.photoGalleryRetryButton = photoGalleryRetryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGalleryErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoGalleryErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view twice; the view is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_gallery_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGalleryErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first missing view, and the views after it are never searched.
    missingId: {
      id = R.id.photo_gallery_close_button;
      AppCompatImageButton photoGalleryCloseButton = rootView.findViewById(id);
      if (photoGalleryCloseButton == null) {
        break missingId;
      }

      id = R.id.photo_gallery_error_label;
      NohoLabel photoGalleryErrorLabel = rootView.findViewById(id);
      if (photoGalleryErrorLabel == null) {
        break missingId;
      }

      id = R.id.photo_gallery_retry_button;
      NohoButton photoGalleryRetryButton = rootView.findViewById(id);
      if (photoGalleryRetryButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PhotoGalleryErrorBinding((ConstraintLayout) rootView, photoGalleryCloseButton,
          photoGalleryErrorLabel, photoGalleryRetryButton);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
