/*
 * Binds the gallery's loading screen: a ConstraintLayout root with a close button and a progress
 * bar. The inflate overloads inflate the layout and pass it to bind, which finds both children by
 * id and keeps them in public final fields. The root can be reached only through getRoot.
 */
package com.squareup.messages.ui.photogallery.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.photogallery.impl.R;

public final class PhotoGalleryLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton photoGalleryCloseButton;

  @NonNull
  public final ProgressBar progressBar;

  private PhotoGalleryLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton photoGalleryCloseButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.photoGalleryCloseButton = photoGalleryCloseButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGalleryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the layout file are not applied, so the
    // caller sizes the view when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoGalleryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.photo_gallery_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGalleryLoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.photo_gallery_close_button;
      AppCompatImageButton photoGalleryCloseButton = rootView.findViewById(id);
      if (photoGalleryCloseButton == null) {
        break missingId;
      }

      // The progress bar uses the unprefixed id progress_bar, unlike the other views here, so the
      // layout must use that exact id.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new PhotoGalleryLoadingBinding((ConstraintLayout) rootView, photoGalleryCloseButton,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
