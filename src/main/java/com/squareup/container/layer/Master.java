package com.squareup.container.layer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A key shown as the master (the list beside the detail) of {@link #applet()} on master-detail
 * devices. Unless {@link #existsWithoutDetail()}, it is never shown alone.
 */
@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface Master {
  Class<?> applet();

  boolean existsWithoutDetail() default true;
}
