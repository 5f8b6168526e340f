package com.squareup.ui.library.giftcard;

import com.squareup.Card;

/**
 * A gift card that carries the client id its tender is created with.
 */
public class GiftCardWithClientId extends Card {
  private final String clientId;

  public GiftCardWithClientId(Card.Builder builder, String clientId) {
    super(builder);
    this.clientId = clientId;
  }

  public String getClientId() {
    return clientId;
  }
}
