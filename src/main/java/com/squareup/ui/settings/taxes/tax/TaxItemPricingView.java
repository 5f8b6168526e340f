/*
 * Layout for the item pricing screen, with two toggle rows for excluding or including the tax in
 * item prices and a help row added in code. It gets its Presenter by injection when constructed,
 * wires the rows to it once inflated, and attaches to the Presenter last. The Presenter then
 * drives the rows' checked state through the two setters.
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
import com.squareup.register.widgets.list.HelpRow;
import com.squareup.settingsapplet.R;
import com.squareup.util.Views;
import com.squareup.widgets.list.ToggleButtonRow;

import javax.inject.Inject;

public class TaxItemPricingView extends LinearLayout {
  @Inject TaxItemPricingScreen.Presenter presenter;

  private ToggleButtonRow excludeRow;
  private ToggleButtonRow includeRow;

  /**
   * The context must carry a TaxItemPricingScreen.Component, or the lookup cannot find the
   * injector for the presenter field.
   */
  public TaxItemPricingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, TaxItemPricingScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    excludeRow = (ToggleButtonRow) Views.findById(this, R.id.exclude_row);
    // The debounced listener keeps rapid repeat taps from firing the click handler more than once.
    excludeRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.excludeRowClicked();
      }
    });

    includeRow = (ToggleButtonRow) Views.findById(this, R.id.include_row);
    includeRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.includeRowClicked();
      }
    });

    // The help row is built in code with half a gutter of horizontal padding and appended to the
    // container after its inflated children.
    int padding = getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter_half);
    HelpRow helpRow = new HelpRow(getContext(), R.string.tax_inclusion_helper);
    helpRow.setPadding(padding, 0, padding, 0);
    ViewGroup container = (ViewGroup) Views.findById(this, R.id.container);
    container.addView(helpRow);

    // Must come after both rows are found: takeView makes the Presenter load, and its refresh
    // calls the row setters at once.
    presenter.takeView(this);
  }

  /**
   * Detaches from the Presenter before the view leaves the window, so later calls cannot reach a
   * view that is gone.
   */
  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void setExcludeRowChecked(boolean checked) {
    excludeRow.setChecked(checked);
  }

  void setIncludeRowChecked(boolean checked) {
    includeRow.setChecked(checked);
  }

  public MarinActionBar getActionBar() {
    return ActionBarView.findIn(this);
  }
}
