/*
 * Shows the card that lists the chosen filters. It injects its presenter and feature settings from
 * the ChooseFiltersScreen component and hands itself to the presenter while attached to a window.
 * It exposes debounced click streams for its add, remove-all and save buttons. The presenter uses
 * the visibility setters and the row helpers to rebuild the filter list.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.crm.applet.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketButton;
import com.squareup.settings.server.Features;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class ChooseFiltersCardView extends LinearLayout {
  @Inject ChooseFiltersScreen.Presenter presenter;
  @Inject Features features;

  private MarketButton addFilterButton;
  private LinearLayout filterContainer;
  private MarketButton saveFiltersButton;
  private MarketButton removeAllButton;

  public ChooseFiltersCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, ChooseFiltersScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    filterContainer = Views.findById(this, R.id.crm_filter_list);
    addFilterButton = Views.findById(this, R.id.crm_add_filter);
    removeAllButton = Views.findById(this, R.id.crm_remove_all_filters);
    saveFiltersButton = Views.findById(this, R.id.crm_save_filters);
    // Requires the save button's parent to be a LinearLayout, otherwise the cast throws
    // ClassCastException. That parent is forced vertical at runtime whatever orientation the
    // layout declares.
    LinearLayout parentLayout = (LinearLayout) saveFiltersButton.getParent();
    parentLayout.setOrientation(LinearLayout.VERTICAL);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  /**
   * Drops the view from the presenter before the superclass detach runs, so the presenter holds
   * the view only while it is attached.
   */
  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  MarinActionBar actionBar() {
    return ActionBarView.findIn(this);
  }

  /**
   * Each of these click streams is debounced by Rx2Views before reaching the presenter.
   */
  Observable<Unit> onAddFilterClicked() {
    return Rx2Views.debouncedOnClicked(addFilterButton);
  }

  void setAddFilterEnabled(boolean enabled) {
    addFilterButton.setEnabled(enabled);
  }

  Observable<Unit> onRemoveAllClicked() {
    return Rx2Views.debouncedOnClicked(removeAllButton);
  }

  Observable<Unit> onSaveFiltersClicked() {
    return Rx2Views.debouncedOnClicked(saveFiltersButton);
  }

  void showRemoveAll(boolean show) {
    Views.setVisibleOrGone(removeAllButton, show);
  }

  void showSaveFilters(boolean show) {
    Views.setVisibleOrGone(saveFiltersButton, show);
  }

  void removeAllFilterRows() {
    // The empty container stays invisible but keeps its space; addFilterRow makes it visible again.
    filterContainer.setVisibility(INVISIBLE);
    filterContainer.removeAllViews();
  }

  SmartLineRow addFilterRow() {
    SmartLineRow row = Views.inflate(com.squareup.widgets.pos.R.layout.smart_line_row, filterContainer);
    // Makes the container visible again after removeAllFilterRows set it INVISIBLE; this runs on
    // every add, so the first row added brings the list back.
    filterContainer.setVisibility(VISIBLE);
    filterContainer.addView(row);
    return row;
  }
}
