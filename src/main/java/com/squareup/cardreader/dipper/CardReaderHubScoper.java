/*
 * Ties CardReaderHub listener registration to the lifetime of a Mortar scope. Each method
 * registers a Scoped wrapper that adds the handler to the hub when the scope is entered and
 * removes it when the scope exits. The handler therefore stays attached only while the scope
 * lives, and callers never remove it themselves.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReaderHub;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Provides a way to use MortarScopes to register/unregister CardReaderHub listeners.
 */
@Deprecated
public class CardReaderHubScoper {
  private final CardReaderHub cardReaderHub;

  @Inject public CardReaderHubScoper(CardReaderHub cardReaderHub) {
    this.cardReaderHub = cardReaderHub;
  }

  public void scopeAttachListener(MortarScope scope,
      final CardReaderHub.CardReaderAttachListener handler) {
    // The same captured handler object is passed to both add and remove, so removal matches on
    // that reference.
    scope.register(new Scoped() {
      @Override public void onEnterScope(MortarScope scope) {
        cardReaderHub.addCardReaderAttachListener(handler);
      }

      @Override public void onExitScope() {
        cardReaderHub.removeCardReaderAttachListener(handler);
      }
    });
  }

  public void scopeInfoListener(MortarScope scope,
      final CardReaderHub.CardReaderInfoListener handler) {
    scope.register(new Scoped() {
      @Override public void onEnterScope(MortarScope scope) {
        cardReaderHub.addCardReaderInfoListener(handler);
      }

      @Override public void onExitScope() {
        cardReaderHub.removeCardReaderInfoListener(handler);
      }
    });
  }
}
