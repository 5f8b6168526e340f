package com.squareup.ui;

import com.squareup.marin.widgets.MarinActionBar;

/** A view that shows a {@link MarinActionBar}. */
public interface HasActionBar {
  MarinActionBar getActionBar();
}
