// Part of the com.squareup.moshi stand-in: the factory made from an object's @ToJson and
// @FromJson methods, each taking one value and returning the value in its other form.
package com.squareup.moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

final class AdapterMethods {
  private AdapterMethods() {
  }

  static JsonAdapter.Factory factory(final Object adapter) {
    Method toJson = null;
    Method fromJson = null;
    for (Class<?> c = adapter.getClass(); c != Object.class; c = c.getSuperclass()) {
      for (Method method : c.getDeclaredMethods()) {
        // Only methods taking exactly one argument are picked up, and any other @ToJson or
        // @FromJson method is passed over without error, whereas Moshi also accepts the JsonWriter
        // and JsonReader forms and rejects other signatures.
        if (method.isAnnotationPresent(ToJson.class) && method.getParameterCount() == 1) {
          method.setAccessible(true);
          // Each annotation keeps one method, the last met, with superclass methods met after the
          // class's own; Moshi keeps every adapter method, so one object can handle several types.
          toJson = method;
        } else if (method.isAnnotationPresent(FromJson.class) && method.getParameterCount() == 1) {
          method.setAccessible(true);
          fromJson = method;
        }
      }
    }
    if (toJson == null && fromJson == null) {
      throw new IllegalArgumentException("Expected at least one @ToJson or @FromJson method on "
          + adapter.getClass().getName());
    }
    final Method to = toJson;
    final Method from = fromJson;
    // The handled type is what @ToJson takes and @FromJson returns, with their qualifiers.
    final Type handledType = to != null ? to.getGenericParameterTypes()[0] : from.getGenericReturnType();
    final Set<Annotation> handledQualifiers = to != null
        ? Moshi.qualifiers(to.getParameterAnnotations()[0])
        : Moshi.qualifiers(from.getAnnotations());

    return new JsonAdapter.Factory() {
      @Override public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (!sameType(type, handledType) || !annotations.equals(handledQualifiers)) return null;
        final JsonAdapter<Object> fallback = (to == null || from == null)
            ? moshi.nextAdapter(this, type, annotations) : null;
        final JsonAdapter<Object> written = to != null
            ? moshi.adapter(to.getGenericReturnType(), Moshi.qualifiers(to.getAnnotations())) : null;
        final JsonAdapter<Object> read = from != null
            ? moshi.adapter(from.getGenericParameterTypes()[0], Moshi.qualifiers(from.getParameterAnnotations()[0]))
            : null;
        return new JsonAdapter<Object>() {
          @Override public Object fromJson(JsonReader reader) throws IOException {
            if (from == null) return fallback.fromJson(reader);
            return invoke(from, read.fromJson(reader));
          }

          @Override public void toJson(JsonWriter writer, Object value) throws IOException {
            if (to == null) {
              fallback.toJson(writer, value);
              return;
            }
            written.toJson(writer, invoke(to, value));
          }
        };
      }

      private Object invoke(Method method, Object argument) throws IOException {
        try {
          return method.invoke(adapter, argument);
        } catch (IllegalAccessException e) {
          throw new AssertionError(e);
        } catch (InvocationTargetException e) {
          Throwable cause = e.getCause();
          if (cause instanceof IOException) throw (IOException) cause;
          if (cause instanceof RuntimeException) throw (RuntimeException) cause;
          throw new RuntimeException(cause);
        }
      }
    };
  }

  /** Boxed and primitive forms count as one type. */
  private static boolean sameType(Type a, Type b) {
    return box(a).equals(box(b));
  }

  private static Type box(Type type) {
    if (type == int.class) return Integer.class;
    if (type == long.class) return Long.class;
    if (type == double.class) return Double.class;
    if (type == float.class) return Float.class;
    if (type == boolean.class) return Boolean.class;
    if (type == short.class) return Short.class;
    if (type == byte.class) return Byte.class;
    if (type == char.class) return Character.class;
    return type;
  }
}
