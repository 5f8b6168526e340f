package com.squareup.analytics;

/** The name of a logged action event. */
public interface EventNamedAction extends NamedEvent {
}
