// Stands in for j$.util.function.ToLongFunction of Android's desugared Java library (the
// java.util.function interface that library rewrites calls to); called members only.
package j$.util.function;

public interface ToLongFunction<T> {
  long applyAsLong(T value);
}
