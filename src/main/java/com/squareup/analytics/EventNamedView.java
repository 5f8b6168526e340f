package com.squareup.analytics;

/** The name of a logged view event. */
public interface EventNamedView extends NamedEvent {
}
