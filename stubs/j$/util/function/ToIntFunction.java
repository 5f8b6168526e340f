// Stands in for j$.util.function.ToIntFunction of Android's desugared Java library (the
// java.util.function interface that library rewrites calls to); called members only.
package j$.util.function;

public interface ToIntFunction<T> {
  int applyAsInt(T value);
}
