package com.squareup.cardreader.dagger;

import java.lang.annotation.Retention;
import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/** Whether the app is the reader SDK's own app, for the reader code. */
@Qualifier @Retention(RUNTIME)
public @interface IsReaderSdkAppForDipper {
}
