/*
 * Binds one page of the gallery's pager: a FrameLayout root holding a PhotoView for the full image
 * and a ContentLoadingProgressBar. The inflate overloads inflate the item layout and pass the root
 * to bind, which finds both views by id and keeps them in public final fields. Unlike the other
 * gallery screens, this root is a FrameLayout and has no close button.
 */
package com.squareup.messages.ui.photogallery.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.photogallery.impl.R;

import uk.co.senab.photoview.PhotoView;

public final class PhotoGalleryViewPagerItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type; a root of another type throws
   * ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView photoGalleryFullImage;

  @NonNull
  public final ContentLoadingProgressBar photoGalleryProgressBar;

  private PhotoGalleryViewPagerItemBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView photoGalleryFullImage,
      @NonNull ContentLoadingProgressBar photoGalleryProgressBar) {
    this.rootView = rootView;
    this.photoGalleryFullImage = photoGalleryFullImage;
    this.photoGalleryProgressBar = photoGalleryProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGalleryViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoGalleryViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent's layout params apply to the
    // page root; attachToParent true adds the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_gallery_view_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGalleryViewPagerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If the image view is missing, the progress bar is never looked up and the error names
    // photo_gallery_full_image.
    missingId: {
      id = R.id.photo_gallery_full_image;
      PhotoView photoGalleryFullImage = rootView.findViewById(id);
      if (photoGalleryFullImage == null) {
        break missingId;
      }

      id = R.id.photo_gallery_progress_bar;
      ContentLoadingProgressBar photoGalleryProgressBar = rootView.findViewById(id);
      if (photoGalleryProgressBar == null) {
        break missingId;
      }

      return new PhotoGalleryViewPagerItemBinding((FrameLayout) rootView, photoGalleryFullImage,
          photoGalleryProgressBar);
    }
    // The thrown message is the fixed prefix followed by the resource name of the first id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
