package com.squareup.money;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Marks the formatter of tax rates. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForTaxPercentage {
}
