package com.squareup.ui.crm.cards.lookup;

import com.squareup.crm.RolodexContactLoader;

import io.reactivex.Observable;

import kotlin.Unit;

/**
 * Turns the search box's two streams into the search terms a RolodexContactLoader consumes.
 */
public class CustomerLookupHelper {

  /**
   * Given an observable of search strings entered by the user into a rolodex lookup, and an
   * observable that represents a user request to search, return an observable of {@link
   * RolodexContactLoader.SearchTerm}s which is suitable for consumption by a {@link
   * RolodexContactLoader}.
   */
  public static Observable<RolodexContactLoader.SearchTerm> contactLoaderSearchTerm(
      final Observable<String> searchText, final Observable<Unit> onSearchClicked) {
    // Typing "a" then "ab" and then pressing search emits ("a", true), ("ab", true), ("ab",
    // false). A search press before any text has been emitted is dropped by withLatestFrom.
    // searchText is subscribed twice.
    return Observable.merge(
        searchText.map(t -> new RolodexContactLoader.SearchTerm(t, true)),
        onSearchClicked
            .withLatestFrom(searchText, (u, t) -> t)
            .map(t -> new RolodexContactLoader.SearchTerm(t, false)));
  }

  private CustomerLookupHelper() {
  }
}
