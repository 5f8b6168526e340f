package com.squareup.statusbar.event

/** A change of a feature setting that the status bar shows. */
interface StatusBarFeatureNotification
