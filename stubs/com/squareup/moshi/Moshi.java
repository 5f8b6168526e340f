// Stand-in for com.squareup.moshi.Moshi: finds the JSON adapter for a type. Added factories and
// @ToJson/@FromJson adapter objects come first, then the generated adapter of a
// @JsonClass(generateAdapter = true) class, then Gson, which does the work for every other type.
package com.squareup.moshi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Moshi {
  private final List<JsonAdapter.Factory> factories;
  private final List<JsonAdapter.Factory> added;
  private final Map<List<Object>, JsonAdapter<?>> cache = new ConcurrentHashMap<>();
  private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

  Moshi(Builder builder) {
    added = Collections.unmodifiableList(new ArrayList<>(builder.factories));
    List<JsonAdapter.Factory> all = new ArrayList<>(added);
    all.add(Moshi::generatedAdapter);
    all.add(this::gsonAdapter);
    factories = Collections.unmodifiableList(all);
  }

  public <T> JsonAdapter<T> adapter(Type type) {
    return adapter(type, Collections.<Annotation>emptySet());
  }

  public <T> JsonAdapter<T> adapter(Class<T> type) {
    return adapter((Type) type, Collections.<Annotation>emptySet());
  }

  public <T> JsonAdapter<T> adapter(Type type, Set<? extends Annotation> annotations) {
    return adapter(type, annotations, null);
  }

  /** {@code fieldName} only names the field in the error when no adapter is found. */
  @SuppressWarnings("unchecked")
  public <T> JsonAdapter<T> adapter(Type type, Set<? extends Annotation> annotations, String fieldName) {
    Objects.requireNonNull(type, "type == null");
    Objects.requireNonNull(annotations, "annotations == null");
    List<Object> key = Arrays.asList(type, annotations);
    JsonAdapter<?> cached = cache.get(key);
    if (cached != null) return (JsonAdapter<T>) cached;
    // Moshi guards this lookup so that a type whose adapter asks for its own adapter while it is
    // being built gets a deferred adapter. This stub has no such guard, so that request comes back
    // through this method again.
    JsonAdapter<T> result = nextAdapter(null, type, annotations, fieldName);
    cache.put(key, result);
    return result;
  }

  public <T> JsonAdapter<T> nextAdapter(JsonAdapter.Factory skipPast, Type type,
      Set<? extends Annotation> annotations) {
    return nextAdapter(skipPast, type, annotations, null);
  }

  @SuppressWarnings("unchecked")
  private <T> JsonAdapter<T> nextAdapter(JsonAdapter.Factory skipPast, Type type,
      Set<? extends Annotation> annotations, String fieldName) {
    // A null or unknown skipPast gives -1 here, so the search starts at the first factory; Moshi
    // instead throws IllegalArgumentException for a factory it does not hold.
    int start = factories.indexOf(skipPast) + 1;
    for (int i = start; i < factories.size(); i++) {
      JsonAdapter<?> adapter = factories.get(i).create(type, annotations, this);
      if (adapter != null) return (JsonAdapter<T>) adapter;
    }
    throw new IllegalArgumentException("No JsonAdapter for " + type
        + (annotations.isEmpty() ? "" : " annotated " + annotations)
        + (fieldName == null ? "" : " for " + fieldName));
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.factories.addAll(added);
    return builder;
  }

  /** The adapter class generated for a {@code @JsonClass(generateAdapter = true)} class. */
  private static JsonAdapter<?> generatedAdapter(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
    if (!annotations.isEmpty()) return null;
    Class<?> rawType = rawType(type);
    JsonClass jsonClass = rawType.getAnnotation(JsonClass.class);
    if (jsonClass == null || !jsonClass.generateAdapter()) return null;
    String adapterName = rawType.getName().replace('$', '_') + "JsonAdapter";
    try {
      // Moshi throws a RuntimeException when the generated class of a generateAdapter = true class
      // cannot be found; this stub falls back to Gson instead.
      Class<?> adapterClass = Class.forName(adapterName, true, rawType.getClassLoader());
      if (type instanceof ParameterizedType) {
        Constructor<?> constructor = adapterClass.getDeclaredConstructor(Moshi.class, Type[].class);
        constructor.setAccessible(true);
        return (JsonAdapter<?>) constructor.newInstance(moshi,
            ((ParameterizedType) type).getActualTypeArguments());
      }
      Constructor<?> constructor = adapterClass.getDeclaredConstructor(Moshi.class);
      constructor.setAccessible(true);
      return (JsonAdapter<?>) constructor.newInstance(moshi);
    } catch (ClassNotFoundException e) {
      // No generated class: the class is read and written through Gson like any other.
      return null;
    } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
      throw new RuntimeException("Failed to construct " + adapterName, e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException("Failed to construct " + adapterName, e.getCause());
    }
  }

  /** Gson's adapter for types with no qualifier, bridged onto this package's reader and writer. */
  private JsonAdapter<?> gsonAdapter(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
    if (!annotations.isEmpty()) return null;
    final TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
    return new JsonAdapter<Object>() {
      @Override public Object fromJson(JsonReader reader) throws IOException {
        try {
          return typeAdapter.read(reader.delegate);
        } catch (com.google.gson.JsonSyntaxException e) {
          throw new JsonDataException(e.getMessage(), e);
        }
      }

      @Override public void toJson(JsonWriter writer, Object value) throws IOException {
        typeAdapter.write(writer.delegate, value);
      }

      @Override public String toString() {
        return "JsonAdapter(" + type.getTypeName() + ")";
      }
    };
  }

  static Class<?> rawType(Type type) {
    if (type instanceof Class<?>) return (Class<?>) type;
    if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
    return TypeToken.get(type).getRawType();
  }

  /** The qualifier annotations (those marked @JsonQualifier) among {@code annotations}. */
  static Set<Annotation> qualifiers(Annotation[] annotations) {
    Set<Annotation> result = new LinkedHashSet<>();
    for (Annotation annotation : annotations) {
      if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) result.add(annotation);
    }
    return Collections.unmodifiableSet(result);
  }

  public static final class Builder {
    final List<JsonAdapter.Factory> factories = new ArrayList<>();

    public Builder add(JsonAdapter.Factory factory) {
      factories.add(Objects.requireNonNull(factory, "factory == null"));
      return this;
    }

    public <T> Builder add(final Type type, final JsonAdapter<T> jsonAdapter) {
      Objects.requireNonNull(type, "type == null");
      Objects.requireNonNull(jsonAdapter, "jsonAdapter == null");
      return add((targetType, annotations, moshi) ->
          annotations.isEmpty() && targetType.equals(type) ? jsonAdapter : null);
    }

    /**
     * Adds an object whose {@code @ToJson} and {@code @FromJson} methods convert a value to and from
     * a type Moshi already handles, e.g. {@code @ToJson String toJson(Date d)}.
     */
    public Builder add(Object adapter) {
      Objects.requireNonNull(adapter, "adapter == null");
      // Moshi's add(Object) does not check for a factory and looks for @ToJson/@FromJson methods
      // on any object it is given; this stub sends a factory passed as an Object straight to
      // add(factory).
      if (adapter instanceof JsonAdapter.Factory) return add((JsonAdapter.Factory) adapter);
      return add(AdapterMethods.factory(adapter));
    }

    public Moshi build() {
      return new Moshi(this);
    }
  }
}
