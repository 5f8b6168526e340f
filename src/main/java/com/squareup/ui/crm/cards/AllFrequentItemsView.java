/*
 * Hosts the frequent-items card. The constructor injects the presenter from the screen's
 * Component, found through the context, and onFinishInflate looks up the action bar and the row
 * container. Attaching and detaching hand the view to the presenter and take it back. The
 * presenter then drives the view only through setActionBarConfig, clearRows and addRow, which all
 * need inflation to have finished.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.containerconstants.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Views;

import javax.inject.Inject;

public class AllFrequentItemsView extends LinearLayout {

  @Inject AllFrequentItemsScreen.Presenter presenter;
  private LinearLayout rows;
  private ActionBarView actionBar;

  public AllFrequentItemsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.<AllFrequentItemsScreen.Component>component(context, AllFrequentItemsScreen.Component.class)
        .inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    actionBar = Views.findById(this, R.id.stable_action_bar);
    rows = Views.findById(this, com.squareup.crmscreens.R.id.crm_all_frequent_items_rows);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter lets go of the view before the framework's own detach work runs, the reverse
    // of attach, where takeView comes after super.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override protected Parcelable onSaveInstanceState() {
    // Saving view state is unsupported, so the layout must turn saving off or this throws when
    // state is saved.
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.getPresenter().setConfig(config);
  }

  void clearRows() {
    rows.removeAllViews();
  }

  SmartLineRow addRow() {
    // Each row is inflated from the frequent-item layout with its value area visible and no
    // chevron, and rows are appended in call order.
    SmartLineRow row = Views.inflate(com.squareup.crmscreens.R.layout.crm_frequent_item_row, rows);
    row.setChevronVisibility(ChevronVisibility.GONE);
    row.setValueVisible(true);
    rows.addView(row);
    return row;
  }
}
