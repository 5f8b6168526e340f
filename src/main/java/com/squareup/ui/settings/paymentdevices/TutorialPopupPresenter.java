/*
 * TutorialDialog sends taps straight to onButtonTap, and onPopupResult is overridden with an empty
 * body, so subclasses react to the user only in onButtonTap.
 */
package com.squareup.ui.settings.paymentdevices;

import com.squareup.mortar.PopupPresenter;

@Deprecated
public abstract class TutorialPopupPresenter
    extends PopupPresenter<TutorialPopup.Prompt, TutorialPopup.ButtonTap> {

  @Override protected void onPopupResult(TutorialPopup.ButtonTap result) {
  }

  protected abstract void onButtonTap(TutorialPopup.ButtonTap buttonTap);
}
