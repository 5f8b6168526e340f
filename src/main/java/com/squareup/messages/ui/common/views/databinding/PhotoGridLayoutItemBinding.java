/*
 * Binds a single photo grid item: a FrameLayout root holding one ImageView. inflate creates the
 * item and passes it to bind, which finds the image view by id and builds the binding, or throws
 * with the resource name when it is absent.
 */
package com.squareup.messages.ui.common.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.common.views.R;

public final class PhotoGridLayoutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photoGridLayoutImageView;

  private PhotoGridLayoutItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView photoGridLayoutImageView) {
    this.rootView = rootView;
    this.photoGridLayoutImageView = photoGridLayoutImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGridLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item comes back detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoGridLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_grid_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGridLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned only when this lookup fails, which is the sole route to the throw below.
      ImageView photoGridLayoutImageView = rootView.findViewById(R.id.photo_grid_layout_image_view);
      if (photoGridLayoutImageView == null) {
        id = R.id.photo_grid_layout_image_view;
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new PhotoGridLayoutItemBinding((FrameLayout) rootView, photoGridLayoutImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
