// Stand-in for retrofit2.http.Query: the parameter is appended to the URL as a query parameter (each item of an Iterable or array).
package retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Documented
@Target(PARAMETER)
@Retention(RUNTIME)
public @interface Query {
  String value();

  /** True when the name and value are already URL-encoded. */
  boolean encoded() default false;
}
