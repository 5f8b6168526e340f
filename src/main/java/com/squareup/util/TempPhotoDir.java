package com.squareup.util;

import java.lang.annotation.Retention;
import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** Qualifies the directory ({@code File}) where photos are kept while they are edited or sent. */
@Qualifier @Retention(RUNTIME) public @interface TempPhotoDir {
}
