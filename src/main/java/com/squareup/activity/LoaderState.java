package com.squareup.activity;

/**
 * Where a bill-list loader is: nothing asked yet, a page loading, the pages so far loaded, or the
 * last request failed.
 */
public enum LoaderState {
  NEW,
  LOADING,
  LOADED,
  FAILED
}
