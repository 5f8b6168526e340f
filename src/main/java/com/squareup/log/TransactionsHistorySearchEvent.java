package com.squareup.log;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

/** Logged when the transactions history is searched: the length of the search (not its text). */
public class TransactionsHistorySearchEvent extends ActionEvent {
  public final int search_text_length;

  public TransactionsHistorySearchEvent(String searchText) {
    super(RegisterActionName.ACTIVITY_SEARCH);
    this.search_text_length = searchText == null ? 0 : searchText.length();
  }
}
