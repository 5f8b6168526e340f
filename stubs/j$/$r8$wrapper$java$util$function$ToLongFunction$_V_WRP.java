// Stands in for the wrapper of Android's desugared Java library that turns a
// java.util.function.ToLongFunction into the library's own j$.util.function.ToLongFunction.
package j$;

import j$.util.function.ToLongFunction;

public final class $r8$wrapper$java$util$function$ToLongFunction$_V_WRP<T> implements ToLongFunction<T> {
  private final java.util.function.ToLongFunction<T> wrapped;

  private $r8$wrapper$java$util$function$ToLongFunction$_V_WRP(java.util.function.ToLongFunction<T> wrapped) {
    this.wrapped = wrapped;
  }

  /** The given function as the library's type; null stays null. */
  public static <T> ToLongFunction<T> convert(java.util.function.ToLongFunction<T> function) {
    return function == null ? null : new $r8$wrapper$java$util$function$ToLongFunction$_V_WRP<>(function);
  }

  @Override public long applyAsLong(T value) {
    return wrapped.applyAsLong(value);
  }
}
