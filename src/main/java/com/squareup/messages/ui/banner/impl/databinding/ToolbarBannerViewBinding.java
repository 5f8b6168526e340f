/*
 * Ties the inflated toolbar banner layout to typed fields, so callers can reach its button,
 * divider, icon, title, subtitle and barrier without looking each one up again. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child by ID in a
 * fixed order and builds the binding only if all six are found. A missing child stops the lookup
 * at that point and raises a NullPointerException that names the resource, so the layout and this
 * binding must change together.
 */
package com.squareup.messages.ui.banner.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.squareup.messages.ui.banner.impl.R;
import com.squareup.noho.NohoButton;
import com.squareup.noho.NohoLabel;

public final class ToolbarBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NohoButton toolbarBannerAction;

  @NonNull
  public final View toolbarBannerDivider;

  @NonNull
  public final AppCompatImageView toolbarBannerIcon;

  @NonNull
  public final NohoLabel toolbarBannerSubtitle;

  @NonNull
  public final NohoLabel toolbarBannerTitle;

  @NonNull
  public final Barrier toolbarBannerTitleAndSubtitleEndBarrier;

  private ToolbarBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NohoButton toolbarBannerAction, @NonNull View toolbarBannerDivider,
      @NonNull AppCompatImageView toolbarBannerIcon, @NonNull NohoLabel toolbarBannerSubtitle,
      @NonNull NohoLabel toolbarBannerTitle,
      @NonNull Barrier toolbarBannerTitleAndSubtitleEndBarrier) {
    this.rootView = rootView;
    this.toolbarBannerAction = toolbarBannerAction;
    this.toolbarBannerDivider = toolbarBannerDivider;
    this.toolbarBannerIcon = toolbarBannerIcon;
    this.toolbarBannerSubtitle = toolbarBannerSubtitle;
    this.toolbarBannerTitle = toolbarBannerTitle;
    this.toolbarBannerTitleAndSubtitleEndBarrier = toolbarBannerTitleAndSubtitleEndBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // parameters here. When attaching is requested, it happens on the next line, and the returned
    // root stays the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.toolbar_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBannerViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the code below the block knows
    // which view was missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor, so the code
    // after the block runs only when some child is missing.
    missingId: {
      id = R.id.toolbar_banner_action;
      NohoButton toolbarBannerAction = rootView.findViewById(id);
      if (toolbarBannerAction == null) {
        break missingId;
      }

      id = R.id.toolbar_banner_divider;
      View toolbarBannerDivider = rootView.findViewById(id);
      if (toolbarBannerDivider == null) {
        break missingId;
      }

      id = R.id.toolbar_banner_icon;
      AppCompatImageView toolbarBannerIcon = rootView.findViewById(id);
      if (toolbarBannerIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_banner_subtitle;
      NohoLabel toolbarBannerSubtitle = rootView.findViewById(id);
      if (toolbarBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_banner_title;
      NohoLabel toolbarBannerTitle = rootView.findViewById(id);
      if (toolbarBannerTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_banner_title_and_subtitle_end_barrier;
      Barrier toolbarBannerTitleAndSubtitleEndBarrier = rootView.findViewById(id);
      if (toolbarBannerTitleAndSubtitleEndBarrier == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind expects the layout's root to be of that
      // type.
      return new ToolbarBannerViewBinding((ConstraintLayout) rootView, toolbarBannerAction,
          toolbarBannerDivider, toolbarBannerIcon, toolbarBannerSubtitle, toolbarBannerTitle,
          toolbarBannerTitleAndSubtitleEndBarrier);
    }
    // Turns the numeric ID into its resource name, so the error for a missing icon, for example,
    // names toolbar_banner_icon instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
