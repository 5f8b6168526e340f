/*
 * Edits a Filter through a quantity row and a single-select list of option rows, keeping the
 * edited Filter in a BehaviorRelay. setFilter seeds the relay, and bind reads its latest value to
 * fill the rows. Quantity changes and row clicks each build a new Filter and push it back, and
 * filter() and isValid() expose the result. bind reads the relay's value directly, so onLoad
 * expects setFilter to have run first.
 */
package com.squareup.ui.crm.cards.filters;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.ui.crm.rows.CheckableRow;
import com.squareup.util.Objects;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import mortar.ViewPresenter;

class VisitFrequencyFilterContentPresenter
    extends ViewPresenter<VisitFrequencyFilterContentView> {

  /**
   * The stored count is clamped into this range when shown, and the upper bound also caps the
   * quantity row.
   */
  private static final int MINIMUM_VISITS_LOWER_BOUND = 1;
  private static final int MINIMUM_VISITS_UPPER_BOUND = 100;

  private final BehaviorRelay<Filter> filter = BehaviorRelay.create();

  @Inject
  VisitFrequencyFilterContentPresenter() {}

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    final VisitFrequencyFilterContentView view = getView();
    view.minimumVisitsRow().setMaxQuantity(MINIMUM_VISITS_UPPER_BOUND);
    bind(view);
  }

  void setFilter(Filter filter) {
    this.filter.accept(filter);

    final VisitFrequencyFilterContentView view = getView();
    if (view != null) {
      // The rows are rebuilt, so drop the subscriptions of the old ones.
      Rx2Views.disposeOnDetachNow(view);
      // Rows are cleared before bind adds them again, so each option appears once after a second
      // setFilter.
      view.clearRows();
      bind(view);
    }
  }

  Observable<Filter> filter() {
    return filter.distinctUntilChanged();
  }

  Observable<Boolean> isValid() {
    // Valid only once an option with a non-blank value is selected; a missing or whitespace-only
    // value counts as invalid.
    return filter.map(filter -> filter.xpilyd_y_days != null
        && !Strings.isBlank(filter.xpilyd_y_days.value))
        .distinctUntilChanged();
  }

  void onMinimumVisitsChanged(int visits) {
    Filter filter = this.filter.getValue();
    // newBuilder copies every other field, so only the count changes.
    this.filter.accept(filter.newBuilder()
        .xpilyd_x_payments(visits)
        .build());
  }

  private void bind(VisitFrequencyFilterContentView view) {
    Filter filter = this.filter.getValue();

    // A missing count shows as 1. Otherwise the value is clamped, so 0 becomes 1, 250 becomes 100
    // and 42 stays 42. Only the row is set; the relay keeps the raw value.
    view.minimumVisitsRow().setValue(filter.xpilyd_x_payments == null ? MINIMUM_VISITS_LOWER_BOUND
        : Math.max(MINIMUM_VISITS_LOWER_BOUND,
            Math.min(MINIMUM_VISITS_UPPER_BOUND, filter.xpilyd_x_payments.intValue())));

    // Shared by every row's click handler and holds the one checked row, so a click can uncheck
    // the previous choice.
    final AtomicReference<CheckableRow> selectedOption = new AtomicReference<>();
    for (Filter.Option option : filter.xpilyd_y_days_options) {
      final CheckableRow row = view.addRow();
      row.showTitle(option.label);

      if (filter.xpilyd_y_days != null && Objects.equal(filter.xpilyd_y_days.value, option.value)) {
        row.setChecked(true);
        selectedOption.set(row);
      }

      Rx2Views.disposeOnDetach(row, () -> row
          .onClicked()
          .subscribe(unit -> {
            // Clicking the already checked row does nothing, so a choice can be changed but not
            // cleared.
            if (!row.isChecked()) {
              if (selectedOption.get() != null) {
                selectedOption.get().setChecked(false);
              }
              row.setChecked(true);
              selectedOption.set(row);
              // The handler reads the relay's current value, not the captured filter, so count
              // edits made since bind are kept.
              Filter current = this.filter.getValue();
              this.filter.accept(current.newBuilder()
                  .xpilyd_y_days(option)
                  .build());
            }
          }));
    }
  }
}
