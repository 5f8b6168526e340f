package com.squareup.ui.main;

/**
 * A scope of the screens that count as home when open tickets are on: leaving it (or entering it)
 * is what {@link RealOpenTicketsHomeScreenRedirectStep} watches.
 */
public interface OpenTicketsHomeScope {
}
