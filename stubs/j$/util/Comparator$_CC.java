// Stands in for j$.util.Comparator$-CC of Android's desugared Java library: the default methods of
// java.util.Comparator as static helpers taking the comparator first, with the library's own
// function types; called members only.
package j$.util;

import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;
import java.util.Collections;
import java.util.Comparator;

public final class Comparator$_CC {
  private Comparator$_CC() {
  }

  public static <T> Comparator<T> $default$reversed(Comparator<T> comparator) {
    return Collections.reverseOrder(comparator);
  }

  public static <T> Comparator<T> $default$thenComparing(Comparator<T> comparator,
      Comparator<? super T> other) {
    if (other == null) throw new NullPointerException();
    return (a, b) -> {
      int result = comparator.compare(a, b);
      return result != 0 ? result : other.compare(a, b);
    };
  }

  public static <T, U> Comparator<T> $default$thenComparing(Comparator<T> comparator,
      Function<? super T, ? extends U> keyExtractor, Comparator<? super U> keyComparator) {
    if (keyExtractor == null || keyComparator == null) throw new NullPointerException();
    return $default$thenComparing(comparator,
        (T a, T b) -> keyComparator.compare(keyExtractor.apply(a), keyExtractor.apply(b)));
  }

  @SuppressWarnings("unchecked")
  public static <T, U extends Comparable<? super U>> Comparator<T> $default$thenComparing(
      Comparator<T> comparator, Function<? super T, ? extends U> keyExtractor) {
    if (keyExtractor == null) throw new NullPointerException();
    return $default$thenComparing(comparator,
        (T a, T b) -> ((U) keyExtractor.apply(a)).compareTo(keyExtractor.apply(b)));
  }

  public static <T> Comparator<T> $default$thenComparingInt(Comparator<T> comparator,
      ToIntFunction<? super T> keyExtractor) {
    if (keyExtractor == null) throw new NullPointerException();
    return $default$thenComparing(comparator,
        (T a, T b) -> Integer.compare(keyExtractor.applyAsInt(a), keyExtractor.applyAsInt(b)));
  }

  public static <T> Comparator<T> $default$thenComparingLong(Comparator<T> comparator,
      ToLongFunction<? super T> keyExtractor) {
    if (keyExtractor == null) throw new NullPointerException();
    return $default$thenComparing(comparator,
        (T a, T b) -> Long.compare(keyExtractor.applyAsLong(a), keyExtractor.applyAsLong(b)));
  }

  public static <T> Comparator<T> $default$thenComparingDouble(Comparator<T> comparator,
      ToDoubleFunction<? super T> keyExtractor) {
    if (keyExtractor == null) throw new NullPointerException();
    return $default$thenComparing(comparator,
        (T a, T b) -> Double.compare(keyExtractor.applyAsDouble(a), keyExtractor.applyAsDouble(b)));
  }
}
