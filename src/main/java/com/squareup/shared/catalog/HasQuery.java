package com.squareup.shared.catalog;

/**
 * A named SQL statement of a catalog table.
 */
public interface HasQuery {
  String getQuery();
}
