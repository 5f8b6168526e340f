package com.squareup.analytics;

/** The name of a logged tap event. */
public interface EventNamedTap extends NamedEvent {
}
