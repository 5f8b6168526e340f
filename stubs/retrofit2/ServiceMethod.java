// Part of the retrofit2 stand-in: one service method read from its annotations, which builds an
// okhttp3 request from each call's arguments and adapts the call to the method's return type.
package retrofit2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

final class ServiceMethod<T> {
  private static final Pattern PARAM_URL_REGEX = Pattern.compile("\\{([a-zA-Z][a-zA-Z0-9_-]*)\\}");

  static ServiceMethod<?> parse(Retrofit retrofit, Method method) {
    return new ServiceMethod<>(retrofit, method);
  }

  private final Retrofit retrofit;
  private final Method method;
  private String httpMethod;
  private boolean hasBody;
  private boolean isMultipart;
  private String relativeUrl;
  private Set<String> relativeUrlParamNames = new LinkedHashSet<>();
  private Headers headers = Headers.EMPTY;
  private final ParameterHandler[] parameterHandlers;
  private final CallAdapter<Object, T> callAdapter;
  private final Converter<ResponseBody, Object> responseConverter;
  private boolean gotBody;
  private boolean gotUrl;
  private boolean gotPath;

  @SuppressWarnings("unchecked")
  private ServiceMethod(Retrofit retrofit, Method method) {
    this.retrofit = retrofit;
    this.method = method;
    Annotation[] methodAnnotations = method.getAnnotations();
    for (Annotation annotation : methodAnnotations) parseMethodAnnotation(annotation);
    if (httpMethod == null) {
      throw Utils.methodError(method, "HTTP method annotation is required (e.g., @GET, @POST, etc.).");
    }
    if (isMultipart && !hasBody) {
      throw Utils.methodError(method, "Multipart can only be specified on HTTP methods with request body (e.g., @POST).");
    }

    Type[] parameterTypes = method.getGenericParameterTypes();
    Annotation[][] parameterAnnotations = method.getParameterAnnotations();
    parameterHandlers = new ParameterHandler[parameterTypes.length];
    for (int p = 0; p < parameterTypes.length; p++) {
      parameterHandlers[p] = parseParameter(p, parameterTypes[p], parameterAnnotations[p]);
    }
    if (relativeUrl == null && !gotUrl) {
      throw Utils.methodError(method, "Missing either @%s URL or @Url parameter.", httpMethod);
    }
    if (!hasBody && !isMultipart && gotBody) {
      throw Utils.methodError(method, "Non-body HTTP method cannot contain @Body.");
    }
    if (isMultipart && !hasAnyPart()) {
      throw Utils.methodError(method, "Multipart method must contain at least one @Part.");
    }

    Type returnType = method.getGenericReturnType();
    if (Utils.hasUnresolvableType(returnType)) {
      throw Utils.methodError(method, "Method return type must not include a type variable or wildcard: %s", returnType);
    }
    if (returnType == void.class) {
      throw Utils.methodError(method, "Service methods cannot return void.");
    }
    try {
      callAdapter = (CallAdapter<Object, T>) retrofit.callAdapter(returnType, methodAnnotations);
    } catch (RuntimeException e) {
      throw Utils.methodError(method, e, "Unable to create call adapter for %s", returnType);
    }
    Type responseType = callAdapter.responseType();
    if (responseType == okhttp3.Response.class) {
      throw Utils.methodError(method, "'okhttp3.Response' is not a valid response body type. Did you mean ResponseBody?");
    }
    if (responseType == Response.class) {
      throw Utils.methodError(method, "Response must include generic type (e.g., Response<String>)");
    }
    try {
      responseConverter = retrofit.responseBodyConverter(responseType, methodAnnotations);
    } catch (RuntimeException e) {
      throw Utils.methodError(method, e, "Unable to create converter for %s", responseType);
    }
  }

  T invoke(Object[] args) {
    return callAdapter.adapt(new OkHttpCall<>(this, args, retrofit.callFactory, responseConverter));
  }

  /** The okhttp3 request for one call's arguments. */
  Request toRequest(Object[] args) throws IOException {
    if (args.length != parameterHandlers.length) {
      throw new IllegalArgumentException("Argument count (" + args.length
          + ") doesn't match expected count (" + parameterHandlers.length + ")");
    }
    RequestState state = new RequestState(relativeUrl);
    for (int p = 0; p < args.length; p++) parameterHandlers[p].apply(state, args[p]);

    HttpUrl url = retrofit.baseUrl.resolve(state.relativeUrl);
    if (url == null) {
      throw new IllegalArgumentException("Malformed URL. Base: " + retrofit.baseUrl + ", Relative: " + state.relativeUrl);
    }
    if (!state.query.isEmpty()) {
      HttpUrl.Builder urlBuilder = url.newBuilder();
      for (String[] pair : state.query) {
        if (pair[2] != null) urlBuilder.addEncodedQueryParameter(pair[0], pair[1]);
        else urlBuilder.addQueryParameter(pair[0], pair[1]);
      }
      url = urlBuilder.build();
    }

    RequestBody body = state.body;
    if (body == null && isMultipart) body = state.multipart.build();
    if (body == null && hasBody) body = RequestBody.create((MediaType) null, new byte[0]);

    // A Content-Type from @Headers names the body's type.
    Headers.Builder requestHeaders = headers.newBuilder();
    for (String[] header : state.headers) requestHeaders.add(header[0], header[1]);
    String contentType = requestHeaders.get("Content-Type");
    if (contentType != null && body != null) {
      body = new ContentTypeOverridingBody(body, MediaType.get(contentType));
    }
    // Retrofit also tags the request with an Invocation that holds the service method and its
    // arguments; this stub adds no tag.
    return new Request.Builder()
        .url(url)
        .headers(requestHeaders.build())
        .method(httpMethod, body)
        .build();
  }

  private boolean hasAnyPart() {
    for (ParameterHandler handler : parameterHandlers) {
      if (handler instanceof PartHandler) return true;
    }
    return false;
  }

  /**
   * Only DELETE, GET, POST, PUT, HTTP, Headers and Multipart are read here. Retrofit also reads
   * HEAD, PATCH, OPTIONS and FormUrlEncoded, so a method marked only with one of those fails here
   * with the missing HTTP method error.
   */
  private void parseMethodAnnotation(Annotation annotation) {
    if (annotation instanceof DELETE) {
      parseHttpMethodAndPath("DELETE", ((DELETE) annotation).value(), false);
    } else if (annotation instanceof GET) {
      parseHttpMethodAndPath("GET", ((GET) annotation).value(), false);
    } else if (annotation instanceof POST) {
      parseHttpMethodAndPath("POST", ((POST) annotation).value(), true);
    } else if (annotation instanceof PUT) {
      parseHttpMethodAndPath("PUT", ((PUT) annotation).value(), true);
    } else if (annotation instanceof HTTP) {
      HTTP http = (HTTP) annotation;
      parseHttpMethodAndPath(http.method(), http.path(), http.hasBody());
    } else if (annotation instanceof retrofit2.http.Headers) {
      String[] lines = ((retrofit2.http.Headers) annotation).value();
      if (lines.length == 0) throw Utils.methodError(method, "@Headers annotation is empty.");
      Headers.Builder builder = headers.newBuilder();
      for (String line : lines) {
        int colon = line.indexOf(':');
        if (colon == -1 || colon == 0 || colon == line.length() - 1) {
          throw Utils.methodError(method, "@Headers value must be in the form \"Name: Value\". Found: \"%s\"", line);
        }
        // Retrofit parses a Content-Type line here with MediaType.get and reports a malformed
        // value as a method error while parsing. This stub keeps the raw text, so a bad value
        // fails only in toRequest, when a body is present.
        builder.add(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
      }
      headers = builder.build();
    } else if (annotation instanceof Multipart) {
      isMultipart = true;
    }
  }

  private void parseHttpMethodAndPath(String httpMethod, String value, boolean hasBody) {
    if (this.httpMethod != null) {
      throw Utils.methodError(method, "Only one HTTP method is allowed. Found: %s and %s.", this.httpMethod, httpMethod);
    }
    this.httpMethod = httpMethod;
    this.hasBody = hasBody;
    if (value.isEmpty()) return;

    int question = value.indexOf('?');
    if (question != -1 && question < value.length() - 1) {
      String queryParams = value.substring(question + 1);
      if (PARAM_URL_REGEX.matcher(queryParams).find()) {
        throw Utils.methodError(method, "URL query string \"%s\" must not have replace block. "
            + "For dynamic query parameters use @Query.", queryParams);
      }
    }
    relativeUrl = value;
    Matcher m = PARAM_URL_REGEX.matcher(value);
    while (m.find()) relativeUrlParamNames.add(m.group(1));
  }

  private ParameterHandler parseParameter(int p, Type type, Annotation[] annotations) {
    ParameterHandler result = null;
    for (Annotation annotation : annotations) {
      ParameterHandler handler = parseParameterAnnotation(p, type, annotations, annotation);
      if (handler == null) continue;
      if (result != null) throw Utils.parameterError(method, p, "Multiple Retrofit annotations found, only one allowed.");
      result = handler;
    }
    if (result == null) {
      if (p == parameterHandlers.length - 1 && Utils.getRawType(type).getName().equals("kotlin.coroutines.Continuation")) {
        throw Utils.methodError(method, "Suspend service methods are not supported by this stand-in.");
      }
      throw Utils.parameterError(method, p, "No Retrofit annotation found.");
    }
    return result;
  }

  private ParameterHandler parseParameterAnnotation(int p, Type type, Annotation[] annotations, Annotation annotation) {
    if (annotation instanceof Url) {
      if (gotUrl) throw Utils.parameterError(method, p, "Multiple @Url method annotations found.");
      if (gotPath) throw Utils.parameterError(method, p, "@Path parameters may not be used with @Url.");
      if (relativeUrl != null) throw Utils.parameterError(method, p, "@Url cannot be used with @%s URL", httpMethod);
      gotUrl = true;
      // Retrofit accepts @Url only on String, HttpUrl, URI or Android Uri parameters and rejects
      // other types while parsing; this stub takes any type and uses its toString.
      return (state, value) -> {
        if (value == null) throw new IllegalArgumentException("@Url parameter is null.");
        state.relativeUrl = value.toString();
      };
    } else if (annotation instanceof Path) {
      Path path = (Path) annotation;
      String name = path.value();
      if (gotUrl) throw Utils.parameterError(method, p, "@Path parameters may not be used with @Url.");
      if (relativeUrl == null) throw Utils.parameterError(method, p, "@Path can only be used with relative url on @%s", httpMethod);
      if (!relativeUrlParamNames.contains(name)) {
        throw Utils.parameterError(method, p, "URL \"%s\" does not contain \"{%s}\".", relativeUrl, name);
      }
      gotPath = true;
      Converter<Object, String> converter = retrofit.stringConverter(type, annotations);
      boolean encoded = path.encoded();
      return (state, value) -> {
        if (value == null) {
          throw new IllegalArgumentException("Path parameter \"" + name + "\" value must not be null.");
        }
        String text = converter.convert(value);
        // Retrofit throws IllegalArgumentException for a non-encoded path value that reads as a
        // "." or ".." segment. This stub hands such a value to OkHttp's addPathSegment, which does
        // not keep it as a literal segment.
        state.relativeUrl = state.relativeUrl.replace("{" + name + "}", encoded ? text : encodePathSegment(text));
      };
    } else if (annotation instanceof retrofit2.http.Header) {
      String name = ((retrofit2.http.Header) annotation).value();
      Converter<Object, String> converter = retrofit.stringConverter(elementType(type), annotations);
      return (state, value) -> {
        if (value == null) return;
        for (Object item : iterate(value)) {
          if (item != null) state.headers.add(new String[] {name, converter.convert(item)});
        }
      };
    } else if (annotation instanceof Query) {
      Query query = (Query) annotation;
      Converter<Object, String> converter = retrofit.stringConverter(elementType(type), annotations);
      return (state, value) -> {
        if (value == null) return;
        for (Object item : iterate(value)) {
          if (item == null) continue;
          state.query.add(new String[] {query.value(), converter.convert(item), query.encoded() ? "" : null});
        }
      };
    } else if (annotation instanceof Part) {
      if (!isMultipart) throw Utils.parameterError(method, p, "@Part parameters can only be used with multipart encoding.");
      Part part = (Part) annotation;
      Class<?> rawType = Utils.getRawType(elementType(type));
      if (part.value().isEmpty()) {
        if (!MultipartBody.Part.class.isAssignableFrom(rawType)) {
          throw Utils.parameterError(method, p, "@Part annotation must supply a name or use MultipartBody.Part parameter type.");
        }
        return new PartHandler((state, value) -> {
          if (value == null) return;
          for (Object item : iterate(value)) {
            if (item != null) state.multipart.addPart((MultipartBody.Part) item);
          }
        });
      }
      if (MultipartBody.Part.class.isAssignableFrom(rawType)) {
        throw Utils.parameterError(method, p, "@Part parameters using the MultipartBody.Part must not include a part name in the annotation.");
      }
      Headers partHeaders = Headers.of(
          "Content-Disposition", "form-data; name=\"" + part.value() + "\"",
          "Content-Transfer-Encoding", part.encoding());
      Converter<Object, RequestBody> converter =
          retrofit.requestBodyConverter(elementType(type), annotations, method.getAnnotations());
      return new PartHandler((state, value) -> {
        if (value == null) return;
        for (Object item : iterate(value)) {
          if (item != null) state.multipart.addPart(partHeaders, converter.convert(item));
        }
      });
    } else if (annotation instanceof Body) {
      if (isMultipart) throw Utils.parameterError(method, p, "@Body parameters cannot be used with multipart encoding.");
      if (gotBody) throw Utils.parameterError(method, p, "Multiple @Body method annotations found.");
      gotBody = true;
      Converter<Object, RequestBody> converter;
      try {
        converter = retrofit.requestBodyConverter(type, annotations, method.getAnnotations());
      } catch (RuntimeException e) {
        throw Utils.methodError(method, e, "Unable to create @Body converter for %s (parameter #%d)", type, p + 1);
      }
      return (state, value) -> {
        if (value == null) throw new IllegalArgumentException("Body parameter value must not be null.");
        state.body = converter.convert(value);
      };
    }
    // Retrofit also has @Field, @FieldMap, @QueryMap, @QueryName, @HeaderMap, @PartMap and @Tag.
    // Here those give null, so a parameter that carries only one of them fails with the
    // no-annotation error.
    return null;
  }

  private static Type elementType(Type type) {
    Class<?> rawType = Utils.getRawType(type);
    // Retrofit rejects an Iterable parameter with no type argument on @Query, @Header and @Part;
    // this stub falls back to the raw type and looks up a converter for it.
    if (Iterable.class.isAssignableFrom(rawType) && type instanceof ParameterizedType) {
      return Utils.getParameterUpperBound(0, (ParameterizedType) type);
    }
    if (rawType.isArray()) return rawType.getComponentType();
    return type;
  }

  private static Iterable<?> iterate(Object value) {
    if (value instanceof Iterable<?>) return (Iterable<?>) value;
    if (value.getClass().isArray()) {
      List<Object> items = new ArrayList<>();
      for (int i = 0, n = Array.getLength(value); i < n; i++) items.add(Array.get(value, i));
      return items;
    }
    return java.util.Collections.singletonList(value);
  }

  /** Encodes a path value so that it stays one segment: '/', '?', '#' and others are escaped. */
  private static String encodePathSegment(String value) {
    return HttpUrl.get("http://localhost/").newBuilder().addPathSegment(value).build()
        .encodedPath().substring(1);
  }

  private static final class RequestState {
    String relativeUrl;
    final List<String[]> query = new ArrayList<>();
    final List<String[]> headers = new ArrayList<>();
    RequestBody body;
    final MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);

    RequestState(String relativeUrl) {
      this.relativeUrl = relativeUrl;
    }
  }

  private interface ParameterHandler {
    void apply(RequestState state, Object value) throws IOException;
  }

  private static final class PartHandler implements ParameterHandler {
    private final ParameterHandler delegate;

    PartHandler(ParameterHandler delegate) {
      this.delegate = delegate;
    }

    @Override public void apply(RequestState state, Object value) throws IOException {
      delegate.apply(state, value);
    }
  }

  private static final class ContentTypeOverridingBody extends RequestBody {
    private final RequestBody delegate;
    private final MediaType contentType;

    ContentTypeOverridingBody(RequestBody delegate, MediaType contentType) {
      this.delegate = delegate;
      this.contentType = contentType;
    }

    @Override public MediaType contentType() {
      return contentType;
    }

    @Override public long contentLength() {
      return delegate.contentLength();
    }

    @Override public void writeTo(okio.BufferedSink sink) throws java.io.IOException {
      delegate.writeTo(sink);
    }
  }
}
