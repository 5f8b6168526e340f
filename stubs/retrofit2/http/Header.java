// Stand-in for retrofit2.http.Header: the parameter is sent as a request header of the given name (each item of an Iterable or array; a null value sends none).
package retrofit2.http;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Documented
@Target(PARAMETER)
@Retention(RUNTIME)
public @interface Header {
  String value();
}
