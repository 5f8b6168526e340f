package com.squareup.analytics;

/** An event whose logged name is {@link #getName()}. */
public interface NamedEvent {
  String getName();
}
