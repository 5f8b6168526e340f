/*
 * Lists a checkable row for each option of a multi-select filter and keeps the filter in step with
 * the checks. setFilter stores the filter and rebuilds the rows if a view is attached, as onLoad
 * does when a view is taken. Each click flips a row and pushes the helper's updated filter into
 * the relay that filter() and isValid() read.
 */
package com.squareup.ui.crm.cards.filters;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.crm.filters.MultiOptionFilterHelper;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.ui.crm.rows.CheckableRow;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import javax.inject.Inject;

import mortar.ViewPresenter;

public class MultiOptionFilterContentPresenter extends ViewPresenter<MultiOptionFilterContentView> {

  private final BehaviorRelay<Filter> filter = BehaviorRelay.create();
  private final MultiOptionFilterHelper helper;

  @Inject
  MultiOptionFilterContentPresenter(MultiOptionFilterHelper helper) {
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
    // Emits helper.isValid only when the answer changes, so results of true, true, false come out
    // as true, false.
    return filter.map(helper::isValid).distinctUntilChanged();
  }

  private void rebind(MultiOptionFilterContentView view) {
    // Drop the previous rows and their subscriptions before binding again.
    Rx2Views.disposeOnDetachNow(view);
    view.clearRows();

    final Filter f = filter.getValue();
    for (Filter.Option option : helper.getAvailableOptions(f)) {
      final CheckableRow row = view.addRow();
      row.showTitle(option.label);
      if (helper.isSelected(f, option)) {
        row.setChecked(true);
      }
      Rx2Views.disposeOnDetach(row,
          () -> row.onClicked().subscribe(it -> {
            if (row.isChecked()) {
              row.setChecked(false);
              // Builds from the relay's current value rather than f, so clicks add up: after A and
              // then B are clicked, the second call gets a filter that already holds A.
              filter.accept(helper.unselect(filter.getValue(), option));
            } else {
              row.setChecked(true);
              filter.accept(helper.select(filter.getValue(), option));
            }
          }));
    }
  }
}
