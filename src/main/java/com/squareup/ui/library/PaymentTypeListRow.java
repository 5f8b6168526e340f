/*
 * A bordered row for the payment types settings list, made of a drag handle and a toggle row with
 * a label. The constructor inflates its own layout and looks up both children at once, so the
 * setters work straight after construction. A row switches between a normal state and an empty
 * placeholder state. Because views may be reused, resetRow must be called before a row that was
 * made empty shows a real entry again.
 */
package com.squareup.ui.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.widgets.BorderedLinearLayout;
import com.squareup.util.Views;
import com.squareup.widgets.list.ToggleButtonRow;
import com.squareup.widgets.pos.R;

public class PaymentTypeListRow extends BorderedLinearLayout {

  private SquareGlyphView dragHandle;
  private ToggleButtonRow paymentToggleButtonRow;

  public PaymentTypeListRow(Context context) {
    this(context, null);
  }

  public PaymentTypeListRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflating into this view adds the layout's children here, which is why the findById calls
    // below succeed inside the constructor.
    inflate(context, R.layout.settings_applet_payment_types_list_row, this);
    setBorderWidth(getResources().getDimensionPixelSize(
        com.squareup.marin.R.dimen.marin_divider_width_1px));
    setHorizontalBorders(true, true);
    dragHandle = Views.findById(this, R.id.drag_handle);
    paymentToggleButtonRow = Views.findById(this, R.id.toggle_button_row);
    setMinimumHeight(getResources().getDimensionPixelSize(
        com.squareup.noho.R.dimen.noho_row_standard_height));
    setGravity(Gravity.CENTER_VERTICAL);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
  }

  public void setText(CharSequence text) {
    paymentToggleButtonRow.setText(text);
  }

  public void setOnCheckedChangeListener(
      CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
    paymentToggleButtonRow.setOnCheckedChangeListener(onCheckedChangeListener);
  }

  public void setChecked(boolean isChecked) {
    paymentToggleButtonRow.setChecked(isChecked);
  }

  public SquareGlyphView getDragHandle() {
    return dragHandle;
  }

  public void setEmptyRow() {
    setEmptyRow(R.string.payment_types_settings_empty);
  }

  public void setEmptyDisabledRow() {
    setEmptyRow(R.string.payment_types_settings_empty_disabled);
  }

  /**
   * Placeholder state: the handle is hidden, the text is the given string in medium gray, and the
   * toggle is both disabled and hidden.
   */
  private void setEmptyRow(int stringId) {
    dragHandle.setVisibility(GONE);
    setText(getContext().getString(stringId));
    paymentToggleButtonRow.setTextColor(getContext().getResources()
        .getColorStateList(com.squareup.marin.R.color.marin_medium_gray));
    paymentToggleButtonRow.setButtonEnabled(false);
    paymentToggleButtonRow.showButton(false);
  }

  /**
   * Undoes setEmptyRow for handle visibility, text color and the toggle. It does not change the
   * text, so the caller still needs setText.
   */
  public void resetRow() {
    dragHandle.setVisibility(VISIBLE);
    paymentToggleButtonRow.setTextColor(getContext().getResources()
        .getColorStateList(com.squareup.marin.R.color.marin_dark_gray));
    paymentToggleButtonRow.setButtonEnabled(true);
    paymentToggleButtonRow.showButton(true);
  }
}
