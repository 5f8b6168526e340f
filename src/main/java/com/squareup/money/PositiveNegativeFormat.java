package com.squareup.money;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Marks the money formatter that always shows the amount's sign. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PositiveNegativeFormat {
}
