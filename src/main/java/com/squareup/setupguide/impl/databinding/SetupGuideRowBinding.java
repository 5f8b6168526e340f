/*
 * Wraps a setup guide row whose root view is itself a SetupGuideRow, so the binding exposes only
 * that root and looks up no children. inflate builds the row layout, optionally attaches it and
 * passes the root to bind.
 */
package com.squareup.setupguide.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.setupguide.impl.R;
import com.squareup.setupguide.widgets.SetupGuideRow;

import java.util.Objects;

public final class SetupGuideRowBinding implements ViewBinding {
  @NonNull
  private final SetupGuideRow rootView;

  private SetupGuideRowBinding(@NonNull SetupGuideRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SetupGuideRow getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view without attaching it to a parent.
   */
  @NonNull
  public static SetupGuideRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates (and optionally attaches) a new view.
   */
  @NonNull
  public static SetupGuideRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row itself rather than the parent, which
    // the cast in bind needs; a true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.setup_guide_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupGuideRowBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the view is not a SetupGuideRow.
    return new SetupGuideRowBinding((SetupGuideRow) rootView);
  }
}
