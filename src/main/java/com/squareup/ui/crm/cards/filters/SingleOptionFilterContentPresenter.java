/*
 * Lists a checkable row for each option of a single-select filter and moves the check to whichever
 * row is clicked. setFilter stores the filter and rebuilds the rows if a view is attached, as
 * onLoad does when a view is taken. A click on an unchecked row pushes the helper's select result
 * into the relay behind filter() and isValid().
 */
package com.squareup.ui.crm.cards.filters;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.crm.filters.SingleOptionFilterHelper;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.ui.crm.rows.CheckableRow;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import mortar.ViewPresenter;

public class SingleOptionFilterContentPresenter extends ViewPresenter<SingleOptionFilterContentView> {

  private final BehaviorRelay<Filter> filter = BehaviorRelay.create();
  private final SingleOptionFilterHelper helper;

  @Inject
  SingleOptionFilterContentPresenter(SingleOptionFilterHelper helper) {
    this.helper = helper;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    rebind(getView());
  }

  void setFilter(Filter f) {
    filter.accept(f);
    if (hasView()) {
      rebind(getView());
    }
  }

  Observable<Filter> filter() {
    return filter.distinctUntilChanged();
  }

  Observable<Boolean> isValid() {
    return filter.map(helper::isValid).distinctUntilChanged();
  }

  private void rebind(SingleOptionFilterContentView view) {
    // Drop the previous rows and their subscriptions before binding again.
    Rx2Views.disposeOnDetachNow(view);
    view.clearRows();

    final Filter f = filter.getValue();
    // A mutable holder the click lambdas can share, since lambdas may only capture effectively
    // final locals; if the helper marks several options selected, it ends up holding the last of
    // them.
    final AtomicReference<CheckableRow> lastSelectedRowReference = new AtomicReference<>();
    for (Filter.Option option : helper.getAvailableOptions(f)) {
      final CheckableRow row = view.addRow();
      row.showTitle(option.label);
      if (helper.isSelected(f, option)) {
        row.setChecked(true);
        lastSelectedRowReference.set(row);
      }
      Rx2Views.disposeOnDetach(row,
          () -> row.onClicked().subscribe(it -> {
            // A click on the already checked row does nothing, so an option can't be cleared here.
            // For example, with A checked, clicking B unchecks A, checks B and points the
            // reference at B.
            if (!row.isChecked()) {
              if (lastSelectedRowReference.get() != null) {
                lastSelectedRowReference.get().setChecked(false);
              }
              row.setChecked(true);
              lastSelectedRowReference.set(row);
              filter.accept(helper.select(filter.getValue(), option));
            }
          }));
    }
  }
}
