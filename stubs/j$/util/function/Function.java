// Stands in for j$.util.function.Function of Android's desugared Java library (the java.util.function
// interface that library rewrites calls to); called members only.
package j$.util.function;

public interface Function<T, R> {
  R apply(T t);
}
