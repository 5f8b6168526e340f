/*
 * Binds the icon, title, subtitle and disclosure image that make up one setup guide row's
 * contents. inflate adds the contents layout into a parent the caller supplies and binds that
 * parent, so the parent becomes the root and the four views are searched within it. bind stops at
 * the first missing view and throws with its resource name.
 */
package com.squareup.setupguide.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.squareup.noho.NohoLabel;
import com.squareup.setupguide.impl.R;

import java.util.Objects;

public final class SetupGuideRowContentsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView disclosure;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NohoLabel subtitle;

  @NonNull
  public final NohoLabel title;

  private SetupGuideRowContentsBinding(@NonNull View rootView, @NonNull ImageView disclosure,
      @NonNull ImageView icon, @NonNull NohoLabel subtitle, @NonNull NohoLabel title) {
    this.rootView = rootView;
    this.disclosure = disclosure;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view into {@code parent}.
   */
  @NonNull
  public static SetupGuideRowContentsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException naming "parent", because the
    // two-argument inflate attaches the views to it and bind then searches it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.setup_guide_row_contents, parent);
    return bind(parent);
  }

  @NonNull
  public static SetupGuideRowContentsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.disclosure;
      ImageView disclosure = rootView.findViewById(id);
      if (disclosure == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      NohoLabel subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // Shares the R.id.title constant with the progress bar header binding, so searching a root
      // that holds both layouts can match either title.
      id = R.id.title;
      NohoLabel title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SetupGuideRowContentsBinding(rootView, disclosure, icon, subtitle, title);
    }
    // getResourceName gives the package, type and entry name of the ID, so the message reads as a
    // resource reference rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
