package com.squareup.ui;

import com.squareup.noho.NohoActionBar;

/** A view that shows a {@link NohoActionBar}. */
public interface HasNohoActionBar {
  NohoActionBar getActionBar();
}
