package com.squareup.marin.widgets;

/** The action bar of a card screen, driving a {@link MarinCardActionBarView}. */
public class MarinCardActionBar extends MarinActionBar {
}
