package com.squareup.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;

/** Null-safe comparisons and small reflection helpers. */
public final class Objects {
  private Objects() {
  }

  /** True when both are null or {@code a.equals(b)}. */
  public static boolean equal(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  /** Same as {@link #equal}. */
  public static boolean eq(Object a, Object b) {
    return equal(a, b);
  }

  /** A hash of all the values together; equal value lists give equal hashes. */
  public static int hashCode(Object... values) {
    return Arrays.hashCode(values);
  }

  /** Compares two values, null sorting before any value. */
  public static <T extends Comparable<? super T>> int compare(T a, T b) {
    if (a == b) return 0;
    if (a == null) return -1;
    if (b == null) return 1;
    return a.compareTo(b);
  }

  /** True when {@code value} is non-null and an instance of {@code type}. */
  public static boolean isInstance(Object value, Class<?> type) {
    return type.isInstance(value);
  }

  /** Whether {@code value} is an instance of any of {@code types}. */
  public static boolean isInstance(Object value, Class<?>... types) {
    for (Class<?> type : types) {
      if (type.isInstance(value)) return true;
    }
    return false;
  }

  /** True when {@code value}'s class carries {@code annotation}. False for null. */
  public static boolean isAnnotated(Object value, Class<? extends Annotation> annotation) {
    return value != null && value.getClass().isAnnotationPresent(annotation);
  }

  /** True when {@code value}'s class carries any of {@code annotations}. */
  @SafeVarargs
  public static boolean isAnnotatedWithAny(Object value,
      Class<? extends Annotation>... annotations) {
    for (Class<? extends Annotation> annotation : annotations) {
      if (isAnnotated(value, annotation)) return true;
    }
    return false;
  }

  /**
   * The class name without its package, nested classes joined by dots: "Outer.Inner". "null" for
   * null.
   */
  public static String getHumanClassName(Object value) {
    if (value == null) return "null";
    String name = value.getClass().getName();
    String pkg = value.getClass().getPackage() == null ? "" : value.getClass().getPackage().getName();
    if (!pkg.isEmpty() && name.startsWith(pkg + ".")) {
      name = name.substring(pkg.length() + 1);
    }
    return name.replace('$', '.');
  }

  /** Sets the field {@code name} declared by {@code type} on {@code target}, final or not. */
  public static void setField(Object target, Class<?> type, String name, Object value)
      throws NoSuchFieldException, IllegalAccessException {
    Field field = type.getDeclaredField(name);
    field.setAccessible(true);
    field.set(target, value);
  }

  /**
   * An implementation of {@code type} whose every method throws
   * {@link UnsupportedOperationException}, without a message.
   */
  public static <T> T allMethodsThrowUnsupportedOperation(Class<T> type) {
    return allMethodsThrowUnsupportedOperation(type, null);
  }

  /**
   * An implementation of {@code type} whose every method throws
   * {@link UnsupportedOperationException} with {@code message}.
   */
  public static <T> T allMethodsThrowUnsupportedOperation(Class<T> type, String message) {
    Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
        (instance, method, args) -> {
          if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
              case "equals":
                return instance == args[0];
              case "hashCode":
                return System.identityHashCode(instance);
              case "toString":
                return type.getSimpleName() + " (unsupported)";
              default:
                break;
            }
          }
          throw new UnsupportedOperationException(message);
        });
    return type.cast(proxy);
  }
}
