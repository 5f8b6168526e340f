// Stand-in for retrofit2.converter.moshi.MoshiConverterFactory: request and response bodies as
// JSON, read and written by a Moshi.
package retrofit2.converter.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class MoshiConverterFactory extends Converter.Factory {
  private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

  public static MoshiConverterFactory create() {
    return create(new Moshi.Builder().build());
  }

  public static MoshiConverterFactory create(Moshi moshi) {
    return new MoshiConverterFactory(Objects.requireNonNull(moshi, "moshi == null"));
  }

  private final Moshi moshi;

  private MoshiConverterFactory(Moshi moshi) {
    this.moshi = moshi;
  }

  @Override public Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    // The adapter is used exactly as Moshi builds it, whereas the real factory can also make it
    // lenient, fail on unknown names or serialize nulls.
    final JsonAdapter<Object> adapter = moshi.adapter(type, qualifiers(annotations));
    return body -> {
      try (ResponseBody closing = body) {
        JsonReader reader = JsonReader.of(closing.charStream());
        Object result = adapter.fromJson(reader);
        if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
          throw new com.squareup.moshi.JsonDataException("JSON document was not fully consumed.");
        }
        return result;
      }
    };
  }

  @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    final JsonAdapter<Object> adapter = moshi.adapter(type, qualifiers(parameterAnnotations));
    return value -> RequestBody.create(MEDIA_TYPE, adapter.toJson(value));
  }

  private static Set<? extends Annotation> qualifiers(Annotation[] annotations) {
    Set<Annotation> result = new LinkedHashSet<>();
    for (Annotation annotation : annotations) {
      if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) result.add(annotation);
    }
    return Collections.unmodifiableSet(result);
  }
}
