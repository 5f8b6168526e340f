/*
 * Filter-editing view whose presenter is injected from the EditFilterScreen component when it is
 * constructed. After inflation it looks up its headers, quantity row and option list. It hands
 * itself to the presenter on attach and takes itself back on detach. setFilter fills the two
 * headers and passes the Filter on, while filter() and isValid() forward the presenter's streams.
 * The presenter's bind uses minimumVisitsRow, clearRows and addRow to fill the controls.
 */
package com.squareup.ui.crm.cards.filters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.crm.applet.R;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.register.widgets.list.EditQuantityRow;
import com.squareup.ui.crm.cards.EditFilterScreen;
import com.squareup.ui.crm.rows.CheckableRow;
import com.squareup.util.Views;

import io.reactivex.Observable;

import javax.inject.Inject;

public class VisitFrequencyFilterContentView extends LinearLayout implements EditFilterScreen.ContentView {

  @Inject VisitFrequencyFilterContentPresenter presenter;

  private TextView minimumVisitsHeader;
  private EditQuantityRow minimumVisitsRow;
  private TextView timePeriodHeader;
  private LinearLayout timePeriodList;

  public VisitFrequencyFilterContentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor, so presenter is set before onFinishInflate registers the
    // quantity listener.
    Components.component(context, EditFilterScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    minimumVisitsHeader = (TextView) Views.findById(this, R.id.crm_minimum_visits_header);
    minimumVisitsRow = (EditQuantityRow) Views.findById(this, R.id.crm_minimum_visits);
    timePeriodHeader = (TextView) Views.findById(this, R.id.crm_time_period_header);
    timePeriodList = (LinearLayout) Views.findById(this, R.id.crm_time_period_list);

    // Every quantity change goes straight into the presenter's Filter.
    minimumVisitsRow.setOnQuantityChangedListener(quantity ->
        presenter.onMinimumVisitsChanged(quantity));
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before the superclass detaches.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * The header views are assigned in onFinishInflate, so this must not be called before inflation
   * finishes.
   */
  @Override public void setFilter(Filter filter) {
    minimumVisitsHeader.setText(filter.xpilyd_x_payments_field_name);
    timePeriodHeader.setText(filter.xpilyd_y_days_field_name);
    presenter.setFilter(filter);
  }

  @Override public Observable<Filter> filter() {
    return presenter.filter();
  }

  @Override public Observable<Boolean> isValid() {
    return presenter.isValid();
  }

  EditQuantityRow minimumVisitsRow() {
    return minimumVisitsRow;
  }

  void clearRows() {
    timePeriodList.removeAllViews();
  }

  CheckableRow addRow() {
    // Each new row is added at the end of the list, so rows appear in the order addRow is called.
    CheckableRow row = (CheckableRow) Views.inflate(com.squareup.crm.R.layout.crm_single_select_row, timePeriodList);
    timePeriodList.addView(row);
    return row;
  }
}
