/*
 * Wraps the select_items_header layout, whose root view is itself the NohoLabel, so bind does no
 * id lookup and both fields refer to the same view.
 */
package com.squareup.rulebasedtaxes.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.noho.NohoLabel;
import com.squareup.rulebasedtaxes.impl.R;

public final class SelectItemsHeaderBinding implements ViewBinding {
  @NonNull
  private final NohoLabel rootView;

  @NonNull
  public final NohoLabel selectItemsHeader;

  private SelectItemsHeaderBinding(@NonNull NohoLabel rootView,
      @NonNull NohoLabel selectItemsHeader) {
    this.rootView = rootView;
    this.selectItemsHeader = selectItemsHeader;
  }

  @Override
  @NonNull
  public NohoLabel getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectItemsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectItemsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so that bind gets the label itself, not the parent.
    View root = inflater.inflate(R.layout.select_items_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectItemsHeaderBinding bind(@NonNull View rootView) {
    // A null root is rejected before the cast, with a NullPointerException whose message is
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a NohoLabel; any other view type makes this cast throw ClassCastException.
    NohoLabel selectItemsHeader = (NohoLabel) rootView;

    return new SelectItemsHeaderBinding((NohoLabel) rootView, selectItemsHeader);
  }
}
