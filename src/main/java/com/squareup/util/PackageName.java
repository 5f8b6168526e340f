package com.squareup.util;

import javax.inject.Qualifier;

/** The app's package name. */
@Qualifier
public @interface PackageName {}
