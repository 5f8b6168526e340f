// Stand-in for retrofit2.http.Path: the parameter fills the {name} placeholder of the relative URL.
package retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Documented
@Target(PARAMETER)
@Retention(RUNTIME)
public @interface Path {
  String value();

  /** True when the value is already URL-encoded. */
  boolean encoded() default false;
}
