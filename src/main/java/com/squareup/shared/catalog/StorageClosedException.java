package com.squareup.shared.catalog;

/** Thrown when the catalog's store is closed, or slated to close, under a task. */
public class StorageClosedException extends RuntimeException {
  public StorageClosedException(String message) {
    super(message);
  }
}
