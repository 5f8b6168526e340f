// Stand-in for com.squareup.moshi.JsonClass: marks a class whose JSON adapter is a generated
// class named after it (Outer_InnerJsonAdapter in the same package).
package com.squareup.moshi;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target(ElementType.TYPE)
public @interface JsonClass {
  boolean generateAdapter();

  String generator() default "";
}
