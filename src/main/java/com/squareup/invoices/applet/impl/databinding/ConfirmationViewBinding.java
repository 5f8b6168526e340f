/*
 * Gives typed access to the confirmation layout: inflate creates the view tree, and bind looks up
 * its single glyph message child and stores it alongside the LinearLayout root. Callers can use
 * either inflate overload or call bind on a tree they already inflated, and every path ends in
 * bind, which throws if the child is missing.
 */
package com.squareup.invoices.applet.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.invoices.applet.impl.R;
import com.squareup.marin.widgets.MarinGlyphMessage;

public final class ConfirmationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarinGlyphMessage confirmationGlyphMessage;

  private ConfirmationViewBinding(@NonNull LinearLayout rootView,
      @NonNull MarinGlyphMessage confirmationGlyphMessage) {
    this.rootView = rootView;
    this.confirmationGlyphMessage = confirmationGlyphMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout parameters, while attachment is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.confirmation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirmation_glyph_message;
      MarinGlyphMessage confirmationGlyphMessage = rootView.findViewById(id);
      if (confirmationGlyphMessage == null) {
        break missingId;
      }

      return new ConfirmationViewBinding((LinearLayout) rootView, confirmationGlyphMessage);
    }
    // The id variable still holds the lookup that failed, so the message names that resource
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
