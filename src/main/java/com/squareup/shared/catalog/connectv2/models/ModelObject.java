package com.squareup.shared.catalog.connectv2.models;

/** An object of the Connect v2 catalog; T is the message that backs it. */
public interface ModelObject<T> {
  String getId();

  T getBackingObject();
}
