package com.squareup.ui.main.errors;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a {@link ReaderWarningScreen} that can only be left once its reader is disconnected: the
 * cancel button shows when the reader is gone.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequiresReaderDisconnection {
}
