// Stands in for the wrapper of Android's desugared Java library that turns a
// java.util.function.ToDoubleFunction into the library's own j$.util.function.ToDoubleFunction.
package j$;

import j$.util.function.ToDoubleFunction;

public final class $r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP<T> implements ToDoubleFunction<T> {
  private final java.util.function.ToDoubleFunction<T> wrapped;

  private $r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP(java.util.function.ToDoubleFunction<T> wrapped) {
    this.wrapped = wrapped;
  }

  /** The given function as the library's type; null stays null. */
  public static <T> ToDoubleFunction<T> convert(java.util.function.ToDoubleFunction<T> function) {
    return function == null ? null : new $r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP<>(function);
  }

  @Override public double applyAsDouble(T value) {
    return wrapped.applyAsDouble(value);
  }
}
