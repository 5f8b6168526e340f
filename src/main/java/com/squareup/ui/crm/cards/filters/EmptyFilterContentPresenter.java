/*
 * Holds the filter for a filter type with nothing to edit: setFilter pushes into a relay, filter()
 * replays the latest value without consecutive repeats, and isValid always emits true.
 */
package com.squareup.ui.crm.cards.filters;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.protos.client.rolodex.Filter;

import io.reactivex.Observable;

import javax.inject.Inject;

import mortar.ViewPresenter;

public class EmptyFilterContentPresenter extends ViewPresenter<EmptyFilterContentView> {

  private final BehaviorRelay<Filter> filter = BehaviorRelay.create();

  @Inject
  EmptyFilterContentPresenter() {
  }

  void setFilter(Filter f) {
    filter.accept(f);
  }

  Observable<Filter> filter() {
    return filter.distinctUntilChanged();
  }

  Observable<Boolean> isValid() {
    return Observable.just(true);
  }
}
