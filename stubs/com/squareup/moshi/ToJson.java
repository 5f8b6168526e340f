// Stand-in for com.squareup.moshi.ToJson: marks a method of an object given to Moshi.Builder.add
// that writes a value as another type Moshi already knows how to write.
package com.squareup.moshi;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target(ElementType.METHOD)
public @interface ToJson {
}
