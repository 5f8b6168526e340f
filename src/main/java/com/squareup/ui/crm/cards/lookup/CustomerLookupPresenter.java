/*
 * Keeps the latest lookup text in a relay that starts as an empty string, and hands it out with
 * consecutive repeats dropped.
 */
package com.squareup.ui.crm.cards.lookup;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;

import javax.inject.Inject;

import mortar.ViewPresenter;

class CustomerLookupPresenter extends ViewPresenter<CustomerLookupView> {

  private final BehaviorRelay<String> searchTerm = BehaviorRelay.createDefault("");

  @Inject CustomerLookupPresenter() {
  }

  void setSearchTerm(String text) {
    searchTerm.accept(text);
  }

  Observable<String> searchTerm() {
    // Setting "ab" twice in a row emits "ab" only once.
    return searchTerm.distinctUntilChanged();
  }
}
