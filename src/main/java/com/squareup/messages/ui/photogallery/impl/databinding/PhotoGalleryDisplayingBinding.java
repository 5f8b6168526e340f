/*
 * Binds the gallery's displaying screen: a ConstraintLayout root holding a close button, a footer,
 * a horizontally scrolling thumbnail grid and a pager of full images. Either inflate overload
 * inflates the layout and hands the root to bind, which looks up each child by id and keeps it in
 * a public final field. Callers place the screen through getRoot and wire up the views through the
 * fields. A layout lacking any of the five views fails in bind, not later when a field is used.
 */
package com.squareup.messages.ui.photogallery.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.squareup.messages.ui.common.views.components.PhotoGridLayout;
import com.squareup.messages.ui.photogallery.impl.R;

public final class PhotoGalleryDisplayingBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, and typed as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton photoGalleryCloseButton;

  @NonNull
  public final FrameLayout photoGalleryFooter;

  @NonNull
  public final PhotoGridLayout photoGalleryThumbnailGrid;

  @NonNull
  public final HorizontalScrollView photoGalleryThumbnailScroll;

  @NonNull
  public final ViewPager2 photoGalleryViewPager;

  /**
   * Private, so instances come only from bind, which has already found every view passed in here.
   */
  private PhotoGalleryDisplayingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton photoGalleryCloseButton,
      @NonNull FrameLayout photoGalleryFooter,
      @NonNull PhotoGridLayout photoGalleryThumbnailGrid,
      @NonNull HorizontalScrollView photoGalleryThumbnailScroll,
      @NonNull ViewPager2 photoGalleryViewPager) {
    this.rootView = rootView;
    this.photoGalleryCloseButton = photoGalleryCloseButton;
    this.photoGalleryFooter = photoGalleryFooter;
    this.photoGalleryThumbnailGrid = photoGalleryThumbnailGrid;
    this.photoGalleryThumbnailScroll = photoGalleryThumbnailScroll;
    this.photoGalleryViewPager = photoGalleryViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGalleryDisplayingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not applied, so the caller
    // sets them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoGalleryDisplayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching is done by
    // hand below; attachToParent true with a null parent therefore fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.photo_gallery_displaying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoGalleryDisplayingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this block, which skips the constructor and goes to the
    // throw with id still set to the missing view.
    missingId: {
      id = R.id.photo_gallery_close_button;
      AppCompatImageButton photoGalleryCloseButton = rootView.findViewById(id);
      if (photoGalleryCloseButton == null) {
        break missingId;
      }

      id = R.id.photo_gallery_footer;
      FrameLayout photoGalleryFooter = rootView.findViewById(id);
      if (photoGalleryFooter == null) {
        break missingId;
      }

      id = R.id.photo_gallery_thumbnail_grid;
      PhotoGridLayout photoGalleryThumbnailGrid = rootView.findViewById(id);
      if (photoGalleryThumbnailGrid == null) {
        break missingId;
      }

      id = R.id.photo_gallery_thumbnail_scroll;
      HorizontalScrollView photoGalleryThumbnailScroll = rootView.findViewById(id);
      if (photoGalleryThumbnailScroll == null) {
        break missingId;
      }

      id = R.id.photo_gallery_view_pager;
      ViewPager2 photoGalleryViewPager = rootView.findViewById(id);
      if (photoGalleryViewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new PhotoGalleryDisplayingBinding((ConstraintLayout) rootView,
          photoGalleryCloseButton, photoGalleryFooter, photoGalleryThumbnailGrid,
          photoGalleryThumbnailScroll, photoGalleryViewPager);
    }
    // Example: if the footer is missing, the close-button lookup has already succeeded, id equals
    // R.id.photo_gallery_footer, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
