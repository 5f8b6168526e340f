package com.squareup.money;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Marks the compact money formatter that shows negative amounts in the accounting style. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface CompactAccountingFormat {
}
