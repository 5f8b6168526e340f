package com.squareup.librarylist.log;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

/**
 * Action event for a search of the sale's library list, carrying the text searched for.
 */
public class CheckoutLibrarySearchEvent extends ActionEvent {
  public final String search_text;

  public CheckoutLibrarySearchEvent(String search_text) {
    super(RegisterActionName.CHECKOUT_LIBRARY_SEARCH);
    this.search_text = search_text;
  }
}
