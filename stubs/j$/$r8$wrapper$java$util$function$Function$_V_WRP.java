// Stands in for the wrapper of Android's desugared Java library that turns a
// java.util.function.Function into the library's own j$.util.function.Function.
package j$;

import j$.util.function.Function;

public final class $r8$wrapper$java$util$function$Function$_V_WRP<T, R> implements Function<T, R> {
  private final java.util.function.Function<T, R> wrapped;

  private $r8$wrapper$java$util$function$Function$_V_WRP(java.util.function.Function<T, R> wrapped) {
    this.wrapped = wrapped;
  }

  /** The given function as the library's type; null stays null. */
  public static <T, R> Function<T, R> convert(java.util.function.Function<T, R> function) {
    return function == null ? null : new $r8$wrapper$java$util$function$Function$_V_WRP<>(function);
  }

  @Override public R apply(T t) {
    return wrapped.apply(t);
  }
}
