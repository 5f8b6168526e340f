package com.squareup.activity;

/**
 * Why a bill-list loader's last request failed, as shown to the merchant, and whether it failed
 * loading a later page (the bills already shown stay).
 */
public final class LoaderError {
  public final String title;
  public final String message;
  public final boolean loadingMore;

  public LoaderError(String title, String message, boolean loadingMore) {
    this.title = title;
    this.message = message;
    this.loadingMore = loadingMore;
  }

  @Override public String toString() {
    return "LoaderError{title=" + title + ", message=" + message + ", loadingMore=" + loadingMore
        + "}";
  }
}
