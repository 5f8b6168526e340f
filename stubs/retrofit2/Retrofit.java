// Stand-in for retrofit2.Retrofit: makes service interfaces whose methods become HTTP calls.
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class Retrofit {
  private final Map<Method, ServiceMethod<?>> serviceMethodCache = new ConcurrentHashMap<>();

  final okhttp3.Call.Factory callFactory;
  final HttpUrl baseUrl;
  final List<Converter.Factory> converterFactories;
  final List<CallAdapter.Factory> callAdapterFactories;

  Retrofit(okhttp3.Call.Factory callFactory, HttpUrl baseUrl,
      List<Converter.Factory> converterFactories, List<CallAdapter.Factory> callAdapterFactories) {
    this.callFactory = callFactory;
    this.baseUrl = baseUrl;
    this.converterFactories = Collections.unmodifiableList(converterFactories);
    this.callAdapterFactories = Collections.unmodifiableList(callAdapterFactories);
  }

  /**
   * An implementation of {@code service}: each abstract method, when called, builds its request
   * from its annotations and arguments and returns the call adapted to its return type.
   */
  @SuppressWarnings("unchecked")
  public <T> T create(final Class<T> service) {
    if (!service.isInterface()) {
      throw new IllegalArgumentException("API declarations must be interfaces.");
    }
    // Retrofit also rejects type parameters on any interface that the service extends; this stub
    // checks only the service interface itself.
    if (service.getTypeParameters().length != 0) {
      throw new IllegalArgumentException("Type parameters are unsupported on " + service.getName());
    }
    InvocationHandler handler = new InvocationHandler() {
      @Override public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object[] arguments = args != null ? args : new Object[0];
        // Retrofit answers Object methods by calling them on its internal handler object, so there
        // a proxy is not even equal to itself; this stub compares and hashes the proxy's own
        // identity and builds its own toString text.
        if (method.getDeclaringClass() == Object.class) {
          switch (method.getName()) {
            case "equals": return proxy == arguments[0];
            case "hashCode": return System.identityHashCode(proxy);
            default: return service.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
          }
        }
        if (method.isDefault()) {
          return MethodHandles.privateLookupIn(service, MethodHandles.lookup())
              .unreflectSpecial(method, service)
              .bindTo(proxy)
              .invokeWithArguments(arguments);
        }
        return loadServiceMethod(method).invoke(arguments);
      }
    };
    return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service}, handler);
  }

  ServiceMethod<?> loadServiceMethod(Method method) {
    ServiceMethod<?> result = serviceMethodCache.get(method);
    if (result != null) return result;
    synchronized (serviceMethodCache) {
      result = serviceMethodCache.get(method);
      if (result == null) {
        result = ServiceMethod.parse(this, method);
        serviceMethodCache.put(method, result);
      }
    }
    return result;
  }

  public okhttp3.Call.Factory callFactory() {
    return callFactory;
  }

  public HttpUrl baseUrl() {
    return baseUrl;
  }

  public List<CallAdapter.Factory> callAdapterFactories() {
    return callAdapterFactories;
  }

  public List<Converter.Factory> converterFactories() {
    return converterFactories;
  }

  public CallAdapter<?, ?> callAdapter(Type returnType, Annotation[] annotations) {
    return nextCallAdapter(null, returnType, annotations);
  }

  /** The first adapter, from the factories after {@code skipPast}, that takes {@code returnType}. */
  public CallAdapter<?, ?> nextCallAdapter(CallAdapter.Factory skipPast, Type returnType,
      Annotation[] annotations) {
    Objects.requireNonNull(returnType, "returnType == null");
    Objects.requireNonNull(annotations, "annotations == null");
    int start = callAdapterFactories.indexOf(skipPast) + 1;
    for (int i = start; i < callAdapterFactories.size(); i++) {
      CallAdapter<?, ?> adapter = callAdapterFactories.get(i).get(returnType, annotations, this);
      if (adapter != null) return adapter;
    }
    throw new IllegalArgumentException("Could not locate call adapter for " + returnType + ".\n  Tried:\n"
        + describe(callAdapterFactories, start));
  }

  public <T> Converter<T, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations) {
    return nextRequestBodyConverter(null, type, parameterAnnotations, methodAnnotations);
  }

  @SuppressWarnings("unchecked")
  public <T> Converter<T, RequestBody> nextRequestBodyConverter(Converter.Factory skipPast,
      Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations) {
    Objects.requireNonNull(type, "type == null");
    int start = converterFactories.indexOf(skipPast) + 1;
    for (int i = start; i < converterFactories.size(); i++) {
      Converter<?, RequestBody> converter = converterFactories.get(i)
          .requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
      if (converter != null) return (Converter<T, RequestBody>) converter;
    }
    throw new IllegalArgumentException("Could not locate RequestBody converter for " + type
        + ".\n  Tried:\n" + describe(converterFactories, start));
  }

  public <T> Converter<ResponseBody, T> responseBodyConverter(Type type, Annotation[] annotations) {
    return nextResponseBodyConverter(null, type, annotations);
  }

  @SuppressWarnings("unchecked")
  public <T> Converter<ResponseBody, T> nextResponseBodyConverter(Converter.Factory skipPast,
      Type type, Annotation[] annotations) {
    Objects.requireNonNull(type, "type == null");
    int start = converterFactories.indexOf(skipPast) + 1;
    for (int i = start; i < converterFactories.size(); i++) {
      Converter<ResponseBody, ?> converter =
          converterFactories.get(i).responseBodyConverter(type, annotations, this);
      if (converter != null) return (Converter<ResponseBody, T>) converter;
    }
    throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type
        + ".\n  Tried:\n" + describe(converterFactories, start));
  }

  /** A factory's string converter for {@code type}, or {@code String.valueOf}. */
  @SuppressWarnings("unchecked")
  public <T> Converter<T, String> stringConverter(Type type, Annotation[] annotations) {
    Objects.requireNonNull(type, "type == null");
    for (Converter.Factory factory : converterFactories) {
      Converter<?, String> converter = factory.stringConverter(type, annotations, this);
      if (converter != null) return (Converter<T, String>) converter;
    }
    return value -> String.valueOf(value);
  }

  public Builder newBuilder() {
    return new Builder(this);
  }

  private static String describe(List<?> factories, int start) {
    StringBuilder builder = new StringBuilder();
    for (int i = start; i < factories.size(); i++) {
      builder.append("   * ").append(factories.get(i).getClass().getName()).append('\n');
    }
    return builder.toString();
  }

  public static final class Builder {
    private okhttp3.Call.Factory callFactory;
    private HttpUrl baseUrl;
    private final List<Converter.Factory> converterFactories = new ArrayList<>();
    private final List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();

    public Builder() {
    }

    Builder(Retrofit retrofit) {
      callFactory = retrofit.callFactory;
      baseUrl = retrofit.baseUrl;
      // The built-in converters lead the list and the default adapter ends it; build adds them again.
      converterFactories.addAll(retrofit.converterFactories.subList(1, retrofit.converterFactories.size()));
      callAdapterFactories.addAll(
          retrofit.callAdapterFactories.subList(0, retrofit.callAdapterFactories.size() - 1));
    }

    public Builder client(OkHttpClient client) {
      return callFactory(Objects.requireNonNull(client, "client == null"));
    }

    public Builder callFactory(okhttp3.Call.Factory factory) {
      this.callFactory = Objects.requireNonNull(factory, "factory == null");
      return this;
    }

    public Builder baseUrl(String baseUrl) {
      Objects.requireNonNull(baseUrl, "baseUrl == null");
      return baseUrl(HttpUrl.get(baseUrl));
    }

    /** The URL relative paths are read against; its path must end in '/'. */
    public Builder baseUrl(HttpUrl baseUrl) {
      Objects.requireNonNull(baseUrl, "baseUrl == null");
      if (!baseUrl.encodedPath().endsWith("/")) {
        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
      }
      this.baseUrl = baseUrl;
      return this;
    }

    public Builder addConverterFactory(Converter.Factory factory) {
      converterFactories.add(Objects.requireNonNull(factory, "factory == null"));
      return this;
    }

    public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
      callAdapterFactories.add(Objects.requireNonNull(factory, "factory == null"));
      return this;
    }

    public List<Converter.Factory> converterFactories() {
      return converterFactories;
    }

    public List<CallAdapter.Factory> callAdapterFactories() {
      return callAdapterFactories;
    }

    /**
     * Unlike Retrofit, this builder has no callback executor or eager validation. Build adds only
     * BuiltInConverters and DefaultCallAdapterFactory, while Retrofit on Java 8 also appends an
     * Optional converter factory and a CompletableFuture adapter factory.
     */
    public Retrofit build() {
      if (baseUrl == null) throw new IllegalStateException("Base URL required.");
      okhttp3.Call.Factory callFactory = this.callFactory != null ? this.callFactory : new OkHttpClient();

      List<Converter.Factory> converters = new ArrayList<>(converterFactories.size() + 1);
      converters.add(new BuiltInConverters());
      converters.addAll(converterFactories);

      List<CallAdapter.Factory> adapters = new ArrayList<>(callAdapterFactories);
      adapters.add(new DefaultCallAdapterFactory());

      return new Retrofit(callFactory, baseUrl, converters, adapters);
    }
  }
}
