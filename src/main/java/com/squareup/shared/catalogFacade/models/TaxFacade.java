package com.squareup.shared.catalogFacade.models;

/**
 * A catalog tax as the tax engine reads it.
 */
public interface TaxFacade {
  String getId();

  /** The product set the tax applies to, or null. */
  String getAppliesToProductSetId();

  boolean getAppliesToCustomAmounts();
}
