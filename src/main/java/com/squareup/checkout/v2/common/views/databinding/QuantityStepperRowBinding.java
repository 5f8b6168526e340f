/*
 * Binds a quantity stepper row's minus and plus glyph buttons and its EditText to final fields.
 * inflate adds the layout to a parent and binds against that parent. bind finds the three views in
 * order and throws a NullPointerException naming the first missing one. Callers therefore get
 * either a complete holder or none.
 */
package com.squareup.checkout.v2.common.views.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.squareup.checkout.v2.common.views.R;
import com.squareup.glyph.SquareGlyphView;

import java.util.Objects;

public final class QuantityStepperRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SquareGlyphView minusButton;

  @NonNull
  public final SquareGlyphView plusButton;

  @NonNull
  public final EditText quantityEditText;

  /**
   * Private, so instances only come from bind after all three lookups succeed.
   */
  private QuantityStepperRowBinding(@NonNull View rootView, @NonNull SquareGlyphView minusButton,
      @NonNull SquareGlyphView plusButton, @NonNull EditText quantityEditText) {
    this.rootView = rootView;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.quantityEditText = quantityEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityStepperRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.quantity_stepper_row, parent);
    // The inflate call above attached the row's views to parent, so bind searches parent and
    // getRoot will return it.
    return bind(parent);
  }

  @NonNull
  public static QuantityStepperRowBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.minus_button;
      SquareGlyphView minusButton = rootView.findViewById(id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plus_button;
      SquareGlyphView plusButton = rootView.findViewById(id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.quantity_edit_text;
      EditText quantityEditText = rootView.findViewById(id);
      if (quantityEditText == null) {
        break missingId;
      }

      return new QuantityStepperRowBinding(rootView, minusButton, plusButton, quantityEditText);
    }
    // Example: with both buttons present but no EditText, id here is the quantity field's ID and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
