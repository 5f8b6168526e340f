package com.squareup.ui.main.errors;

import com.squareup.cardreader.ui.api.ReaderWarningParameters;

/** A screen that shows a card reader warning, described by the parameters it starts with. */
public interface ReaderWarningScreen {
  ReaderWarningParameters getInitialParameters();
}
