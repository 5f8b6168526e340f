/*
 * Forwards each call to its StarGroupMessageView, so a view must already be taken before any of
 * the four methods runs.
 */
package com.squareup.ui.buyer.emv.pinpad;

import mortar.ViewPresenter;

public class StarGroupMessagePresenter extends ViewPresenter<StarGroupMessageView> {
  public void showErrorMessage(boolean showMessage) {
    getView().showMessage(showMessage);
  }

  public void showStarGroup() {
    getView().showStarGroup();
  }

  public void setStarCount(int starCount) {
    getView().setStarCount(starCount);
  }

  public void setStarGroupCorrect(boolean starGroupCorrect) {
    getView().setStarGroupCorrect(starGroupCorrect);
  }
}
