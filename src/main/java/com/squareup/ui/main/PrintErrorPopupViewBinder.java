package com.squareup.ui.main;

import android.content.Context;

/** Shows the print error popup over the main activity while its root view is attached. */
public interface PrintErrorPopupViewBinder {
  void attachPrintErrorPopup(Context activityContext);

  void detachPrintErrorPopup();
}
