// Stands in for the wrapper of Android's desugared Java library that turns a
// java.util.function.ToIntFunction into the library's own j$.util.function.ToIntFunction.
package j$;

import j$.util.function.ToIntFunction;

public final class $r8$wrapper$java$util$function$ToIntFunction$_V_WRP<T> implements ToIntFunction<T> {
  private final java.util.function.ToIntFunction<T> wrapped;

  private $r8$wrapper$java$util$function$ToIntFunction$_V_WRP(java.util.function.ToIntFunction<T> wrapped) {
    this.wrapped = wrapped;
  }

  /** The given function as the library's type; null stays null. */
  public static <T> ToIntFunction<T> convert(java.util.function.ToIntFunction<T> function) {
    return function == null ? null : new $r8$wrapper$java$util$function$ToIntFunction$_V_WRP<>(function);
  }

  @Override public int applyAsInt(T value) {
    return wrapped.applyAsInt(value);
  }
}
