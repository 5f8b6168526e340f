package com.squareup.jedi;

import android.content.Context;

import io.reactivex.Observable;

/**
 * Handles user interaction in the UI.
 */
public interface JediComponentInputHandler {

  /**
   * The user has pressed a button associated with the current screen.
   */
  void onButtonPressInput(String componentName, String sessionToken, String transitionId);

  /**
   * The user has pressed one of the search result link panel buttons.
   */
  void onSearchResultButtonPressInput(String componentName, String linkPanelToken, String sessionToken,
      String transitionId);

  /**
   * The user has entered text associated with the current screen.
   */
  void onTextInput(String componentName, String text);

  /**
   * The user has entered text for a component that requires a minimum length.
   */
  void onRequiredTextInput(String componentName, String text, int minLength);

  /**
   * The user has pressed a button to initiate a phone call.
   */
  void onCall(String phoneLink);

  /**
   * The user has pressed a button to contact help.
   */
  void onMessageUs();

  /**
   * The user has pressed a button to navigate to a link.
   */
  void onLink(Context context, String link);

  /**
   * If this Observable emits true, the current button is enabled, otherwise it is disabled.
   */
  Observable<Boolean> canPressButton();

  /**
   * Every input is ignored here, so this handler suits screens where interaction should have no
   * effect.
   */
  class None implements JediComponentInputHandler {
    @Override
    public void onButtonPressInput(String componentName, String sessionToken, String transitionId) {
    }

    @Override
    public void onSearchResultButtonPressInput(String componentName, String linkPanelToken, String sessionToken,
        String transitionId) {
    }

    @Override
    public void onTextInput(String componentName, String text) {
    }

    @Override
    public void onRequiredTextInput(String componentName, String text, int minLength) {
    }

    @Override
    public void onCall(String phoneLink) {
    }

    @Override
    public void onMessageUs() {
    }

    @Override
    public void onLink(Context context, String link) {
    }

    @Override
    public Observable<Boolean> canPressButton() {
      // Emits no value and completes at once, so a subscriber never receives true.
      return Observable.empty();
    }
  }
}
