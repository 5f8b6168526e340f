// Stand-in for retrofit2.http.Part: the parameter is one part of a @Multipart body; a MultipartBody.Part goes in unnamed.
package retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Documented
@Target(PARAMETER)
@Retention(RUNTIME)
public @interface Part {
  /** The form field name; empty for a MultipartBody.Part parameter. */
  String value() default "";

  String encoding() default "binary";
}
