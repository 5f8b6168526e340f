package com.squareup.money;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Marks the money formatter that drops the decimals of whole amounts, e.g. "$12". */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Shorter {
}
