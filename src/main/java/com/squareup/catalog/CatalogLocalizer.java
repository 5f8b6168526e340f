package com.squareup.catalog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Marks the localizer that turns catalog objects (discounts, pricing rules) into text. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface CatalogLocalizer {
}
