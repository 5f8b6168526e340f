package com.squareup.money;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Marks the money formatter that shows amounts below one unit in cents, e.g. "45¢". */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Cents {
}
