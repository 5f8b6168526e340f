package com.squareup.shared.catalogFacade.models;

/**
 * A reference to a catalog object by id.
 */
public interface ObjectIdFacade {
  String getId();
}
