/*
 * Gives the five values SurchargeDetails.Builder takes: ids, amount, surcharge id, type and
 * removed taxes.
 */
package com.squareup.shared.cart.models;

import java.util.Set;

/**
 * A surcharge of a cart.
 */
public interface SurchargeFacade {
  ClientServerIds getClientServerIds();

  MonetaryAmount getAppliedMoney();

  String getSurchargeId();

  SurchargeDetails.Type getType();

  Set<String> getBlocklistedTaxIds();
}
