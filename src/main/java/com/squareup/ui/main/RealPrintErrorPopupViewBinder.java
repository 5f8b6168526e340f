package com.squareup.ui.main;

import android.content.Context;

import com.squareup.ui.print.PrintErrorPopup;
import com.squareup.ui.print.PrintErrorPopupPresenter;

import javax.inject.Inject;

/**
 * Each attach makes a new popup for the activity's context and hands it to the presenter; detach
 * takes that same popup back.
 */
public class RealPrintErrorPopupViewBinder implements PrintErrorPopupViewBinder {
  private final PrintErrorPopupPresenter printErrorPopupPresenter;
  private PrintErrorPopup printErrorPopup;

  @Inject RealPrintErrorPopupViewBinder(PrintErrorPopupPresenter printErrorPopupPresenter) {
    this.printErrorPopupPresenter = printErrorPopupPresenter;
  }

  @Override public void attachPrintErrorPopup(Context activityContext) {
    printErrorPopup = new PrintErrorPopup(activityContext, printErrorPopupPresenter);
    printErrorPopupPresenter.takeView(printErrorPopup);
  }

  @Override public void detachPrintErrorPopup() {
    if (printErrorPopup == null) return;
    printErrorPopupPresenter.dropView(printErrorPopup);
    printErrorPopup = null;
  }
}
