// Stand-in for retrofit2.converter.wire.WireConverterFactory: request and response bodies of Wire
// message types, encoded as protocol buffers by the message's ProtoAdapter.
package retrofit2.converter.wire;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class WireConverterFactory extends Converter.Factory {
  private static final MediaType MEDIA_TYPE = MediaType.get("application/x-protobuf");

  public static WireConverterFactory create() {
    return new WireConverterFactory();
  }

  private WireConverterFactory() {
  }

  @Override public Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    final ProtoAdapter<Object> adapter = adapterFor(type);
    if (adapter == null) return null;
    return body -> {
      try (ResponseBody closing = body) {
        return adapter.decode(closing.bytes());
      }
    };
  }

  @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    final ProtoAdapter<Object> adapter = adapterFor(type);
    if (adapter == null) return null;
    return value -> RequestBody.create(MEDIA_TYPE, adapter.encode(value));
  }

  /** The adapter of a Wire message class; null for any other type. */
  @SuppressWarnings("unchecked")
  private static ProtoAdapter<Object> adapterFor(Type type) {
    if (!(type instanceof Class<?>)) return null;
    Class<?> c = (Class<?>) type;
    if (!Message.class.isAssignableFrom(c)) return null;
    return (ProtoAdapter<Object>) ProtoAdapter.get(c);
  }
}
