/*
 * Wraps the estimates banner layout in a typed holder for its close button, download button, icon,
 * message and title. Both inflate overloads inflate the layout and hand the root to bind, which
 * resolves the five children in a fixed order and casts the root to LinearLayout. The fields are
 * final, so a binding keeps the views it found at bind time.
 */
package com.squareup.invoices.applet.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.invoices.applet.impl.R;
import com.squareup.marketfont.MarketTextView;
import com.squareup.noho.NohoButton;

public final class EstimatesBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerCloseButton;

  @NonNull
  public final NohoButton bannerDownloadApp;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final MarketTextView bannerMessage;

  @NonNull
  public final MarketTextView bannerTitle;

  private EstimatesBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bannerCloseButton, @NonNull NohoButton bannerDownloadApp,
      @NonNull ImageView bannerIcon, @NonNull MarketTextView bannerMessage,
      @NonNull MarketTextView bannerTitle) {
    this.rootView = rootView;
    this.bannerCloseButton = bannerCloseButton;
    this.bannerDownloadApp = bannerDownloadApp;
    this.bannerIcon = bannerIcon;
    this.bannerMessage = bannerMessage;
    this.bannerTitle = bannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimatesBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimatesBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.estimates_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimatesBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, and a null result breaks out of this block with
    // id naming the child that was not found.
    missingId: {
      id = R.id.banner_close_button;
      ImageView bannerCloseButton = rootView.findViewById(id);
      if (bannerCloseButton == null) {
        break missingId;
      }

      id = R.id.banner_download_app;
      NohoButton bannerDownloadApp = rootView.findViewById(id);
      if (bannerDownloadApp == null) {
        break missingId;
      }

      id = R.id.banner_icon;
      ImageView bannerIcon = rootView.findViewById(id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.banner_message;
      MarketTextView bannerMessage = rootView.findViewById(id);
      if (bannerMessage == null) {
        break missingId;
      }

      id = R.id.banner_title;
      MarketTextView bannerTitle = rootView.findViewById(id);
      if (bannerTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new EstimatesBannerBinding((LinearLayout) rootView, bannerCloseButton,
          bannerDownloadApp, bannerIcon, bannerMessage, bannerTitle);
    }
    // For example, if banner_close_button and banner_download_app resolve but banner_icon does
    // not, id is R.id.banner_icon here and the message names that resource; banner_message and
    // banner_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
