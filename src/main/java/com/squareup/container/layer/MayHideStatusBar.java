package com.squareup.container.layer;

/** A key that may ask for the status bar to be hidden while it shows. */
public interface MayHideStatusBar {
  boolean hideStatusBar();
}
