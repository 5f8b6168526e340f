package com.squareup.crash;

import java.lang.annotation.Retention;
import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** Qualifies the text dump of the app's current Mortar scope hierarchy sent with bug and crash reports. */
@Qualifier @Retention(RUNTIME) public @interface MortarScopeHierarchy {
}
