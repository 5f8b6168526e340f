package com.squareup.container.layer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A key shown as a card over the body. */
@Layer @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface CardScreen {
}
