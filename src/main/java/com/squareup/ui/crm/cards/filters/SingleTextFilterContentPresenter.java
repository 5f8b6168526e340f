/*
 * Binds a single text field to a text filter. rebind shows the helper's hint, text and input type,
 * then subscribes to edits and stores the helper's setText result in the relay behind filter() and
 * isValid(). setFilter rebinds when a view is attached, and onLoad binds when a view is taken.
 */
package com.squareup.ui.crm.cards.filters;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.crm.filters.SingleTextFilterHelper;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import javax.inject.Inject;

import mortar.ViewPresenter;

class SingleTextFilterContentPresenter extends ViewPresenter<SingleTextFilterContentView> {

  private final BehaviorRelay<Filter> filter = BehaviorRelay.create();
  private final SingleTextFilterHelper filterHelper;

  @Inject
  SingleTextFilterContentPresenter(SingleTextFilterHelper filterHelper) {
    this.filterHelper = filterHelper;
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
    return filter.map(filterHelper::isValid).distinctUntilChanged();
  }

  private void rebind(SingleTextFilterContentView view) {
    // Drop the previous text subscription before binding again.
    Rx2Views.disposeOnDetachNow(view);

    Filter f = filter.getValue();
    view.showHint(filterHelper.getHint(f));
    view.showText(filterHelper.getText(f));
    view.setInputType(filterHelper.getTextInputType(f));
    // Subscribed after showText, and the view's publish relay keeps no past events, so only later
    // edits reach the filter. Trimming and then dropping repeats means typing a trailing space
    // after "ab" still gives "ab", so nothing is sent.
    Rx2Views.disposeOnDetach(view,
        () -> view.onTextChanged()
            .map(String::trim)
            .distinctUntilChanged()
            .subscribe(s -> filter.accept(filterHelper.setText(filter.getValue(), s))));
  }
}
