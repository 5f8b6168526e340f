// Stand-in for retrofit2.CallAdapter: turns a Call into the type a service method returns.
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {
  /** The type the response body is converted to, e.g. Foo for Single<Foo>. */
  Type responseType();

  T adapt(Call<R> call);

  /** Makes adapters for the return types it knows; returns null for the others. */
  abstract class Factory {
    public abstract CallAdapter<?, ?> get(
        Type returnType, Annotation[] annotations, Retrofit retrofit);

    protected static Type getParameterUpperBound(int index, ParameterizedType type) {
      return Utils.getParameterUpperBound(index, type);
    }

    protected static Class<?> getRawType(Type type) {
      return Utils.getRawType(type);
    }
  }
}
