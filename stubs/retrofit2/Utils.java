// Part of the retrofit2 stand-in: reflection helpers for generic types.
package retrofit2;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

final class Utils {
  private Utils() {
  }

  static Class<?> getRawType(Type type) {
    if (type instanceof Class<?>) return (Class<?>) type;
    if (type instanceof ParameterizedType) {
      return (Class<?>) ((ParameterizedType) type).getRawType();
    }
    if (type instanceof GenericArrayType) {
      Type componentType = ((GenericArrayType) type).getGenericComponentType();
      return Array.newInstance(getRawType(componentType), 0).getClass();
    }
    if (type instanceof TypeVariable) return Object.class;
    if (type instanceof WildcardType) return getRawType(((WildcardType) type).getUpperBounds()[0]);
    throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <"
        + type + "> is of type " + type.getClass().getName());
  }

  static Type getParameterUpperBound(int index, ParameterizedType type) {
    Type[] types = type.getActualTypeArguments();
    if (index < 0 || index >= types.length) {
      throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
    }
    Type paramType = types[index];
    if (paramType instanceof WildcardType) return ((WildcardType) paramType).getUpperBounds()[0];
    return paramType;
  }

  static boolean hasUnresolvableType(Type type) {
    if (type instanceof Class<?>) return false;
    if (type instanceof ParameterizedType) {
      for (Type typeArgument : ((ParameterizedType) type).getActualTypeArguments()) {
        if (hasUnresolvableType(typeArgument)) return true;
      }
      return false;
    }
    if (type instanceof GenericArrayType) {
      return hasUnresolvableType(((GenericArrayType) type).getGenericComponentType());
    }
    // Anything else, null included, counts as unresolvable here, whereas the real Utils returns
    // true only for type variables and wildcards and throws IllegalArgumentException for any other
    // type.
    return true;
  }

  static RuntimeException methodError(Method method, String message, Object... args) {
    return methodError(method, null, message, args);
  }

  static RuntimeException methodError(Method method, Throwable cause, String message, Object... args) {
    return new IllegalArgumentException(String.format(message, args)
        + "\n    for method " + method.getDeclaringClass().getSimpleName() + "." + method.getName(), cause);
  }

  static RuntimeException parameterError(Method method, int p, String message, Object... args) {
    return methodError(method, message + " (parameter #" + (p + 1) + ")", args);
  }
}
