package com.squareup.cogs;

import com.squareup.shared.catalog.utils.UUID;

import javax.inject.Inject;

/**
 * Makes client ids for catalog objects not yet on the server. They start with "#", which is how
 * the server and the rest of the catalog code tell them from server ids.
 */
public final class NewIDGenerator {
  private static final String NEW_ID_PREFIX = "#";

  @Inject public NewIDGenerator() {
  }

  public String getId() {
    return NEW_ID_PREFIX + UUID.generateId();
  }

  public boolean isNewObjectId(String id) {
    return id != null && id.startsWith(NEW_ID_PREFIX);
  }
}
