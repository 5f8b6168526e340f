package com.squareup.shared.cart.models;

/**
 * The catalog variation backing an itemization.
 */
public interface ItemVariationFacade {
  String getItemId();

  String getItemVariationId();

  String getCategoryId();
}
