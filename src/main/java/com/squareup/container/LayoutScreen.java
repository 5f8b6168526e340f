package com.squareup.container;

/** A key shown by inflating its layout, {@link #screenLayout()}. */
public interface LayoutScreen {
  int screenLayout();
}
