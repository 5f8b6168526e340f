package com.squareup.shared.cart.models;

/**
 * Thrown where a cart lacks what the pricing and tax engines need to read it.
 */
public class InvalidCartException extends RuntimeException {
  public InvalidCartException(String message) {
    super(message);
  }
}
