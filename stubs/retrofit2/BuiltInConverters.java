// Part of the retrofit2 stand-in: the converters every Retrofit has, ahead of the added ones.
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

final class BuiltInConverters extends Converter.Factory {
  @Override public Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    if (type == ResponseBody.class) {
      // The body is read whole here, so the caller may read it after the call has finished.
      return body -> {
        try (ResponseBody closing = body) {
          return ResponseBody.create(closing.contentType(), closing.bytes());
        }
      };
    }
    if (type == Void.class) {
      return body -> {
        body.close();
        return null;
      };
    }
    if (isKotlinUnit(type)) {
      return body -> {
        body.close();
        return kotlin.Unit.INSTANCE;
      };
    }
    return null;
  }

  @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    if (RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
      return (Converter<RequestBody, RequestBody>) value -> value;
    }
    return null;
  }

  private static boolean isKotlinUnit(Type type) {
    return type instanceof Class<?> && ((Class<?>) type).getName().equals("kotlin.Unit");
  }
}
