/*
 * The view holding the list of fee-type radio rows. The constructor injects the presenter from the
 * TaxFeeTypeScreen component found in the context. onFinishInflate finds the row container before
 * takeView, so the presenter's onLoad can add rows to it. createFeeTypeRow appends a row and
 * remembers its position. That position is used both for click callbacks and by
 * setFeeTypeRowChecked.
 */
package com.squareup.ui.settings.taxes.tax;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.settingsapplet.R;
import com.squareup.util.Views;
import com.squareup.widgets.list.ToggleButtonRow;

import javax.inject.Inject;

public class TaxFeeTypeView extends LinearLayout {
  @Inject TaxFeeTypeScreen.Presenter presenter;

  private ViewGroup container;

  public TaxFeeTypeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TaxFeeTypeScreen.Component component =
        Components.component(context, TaxFeeTypeScreen.Component.class);
    component.inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    container = Views.findById(this, R.id.tax_fee_type_container);
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void createFeeTypeRow(CharSequence name) {
    // The index captured before adding equals the row's child position; for example, the third row
    // gets 2. This holds while rows are only appended and the container has no other children.
    final int index = container.getChildCount();
    ToggleButtonRow row = ToggleButtonRow.radioRow(getContext(), name,
        com.squareup.marin.R.dimen.marin_gutter_half);
    row.setBackgroundResource(com.squareup.marin.R.drawable.marin_selector_ultra_light_gray_when_pressed);
    row.setFocusable(true);
    row.setClickable(true);
    row.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.feeTypeRowClicked(index);
      }
    });
    container.addView(row);
  }

  void setFeeTypeRowChecked(int index, boolean checked) {
    // The cast assumes every child is a ToggleButtonRow, which holds while createFeeTypeRow is the
    // only code adding children.
    ToggleButtonRow child = (ToggleButtonRow) container.getChildAt(index);
    child.setChecked(checked);
  }

  /**
   * The action bar is looked up in the view hierarchy on each call rather than kept in a field.
   */
  public MarinActionBar getActionBar() {
    return ActionBarView.findIn(this);
  }
}
