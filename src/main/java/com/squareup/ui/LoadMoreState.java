package com.squareup.ui;

/** The state of the row at the end of a list that loads more of itself as it is scrolled. */
public enum LoadMoreState {
  /** Nothing more to load: the row is not shown. */
  NO_MORE(false),
  /** More is being loaded: the row shows progress. */
  LOADING(true),
  /** Loading more failed for want of a connection: the row offers to try again. */
  NO_CONNECTION_RETRY(true);

  /** Whether the list shows its load-more row in this state. */
  public final boolean showsRow;

  LoadMoreState(boolean showsRow) {
    this.showsRow = showsRow;
  }
}
