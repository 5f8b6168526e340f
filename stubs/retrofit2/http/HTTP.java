// Stand-in for retrofit2.http.HTTP: a request with any method, path and whether it carries a body.
package retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Documented
@Target(METHOD)
@Retention(RUNTIME)
public @interface HTTP {
  String method();

  String path() default "";

  boolean hasBody() default false;
}
