package com.squareup.settings;

import javax.inject.Qualifier;

/** An ID for this installation of the app. */
@Qualifier
public @interface InstallationId {}
