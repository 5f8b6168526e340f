// Stand-in for com.squareup.moshi.JsonAdapter: reads and writes values of one type as JSON.
package com.squareup.moshi;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public abstract class JsonAdapter<T> {
  public abstract T fromJson(JsonReader reader) throws IOException;

  public abstract void toJson(JsonWriter writer, T value) throws IOException;

  public final T fromJson(String string) throws IOException {
    JsonReader reader = JsonReader.of(string);
    T result = fromJson(reader);
    // Any token left after the value fails here, while Moshi skips this check for a lenient
    // adapter, which this stub cannot make.
    if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
      throw new JsonDataException("JSON document was not fully consumed.");
    }
    return result;
  }

  public final String toJson(T value) {
    StringWriter out = new StringWriter();
    try (JsonWriter writer = JsonWriter.of(out)) {
      toJson(writer, value);
    } catch (IOException e) {
      throw new AssertionError(e);
    }
    return out.toString();
  }

  /** This adapter, reading and writing JSON null as null. */
  public final JsonAdapter<T> nullSafe() {
    final JsonAdapter<T> delegate = this;
    return new JsonAdapter<T>() {
      @Override public T fromJson(JsonReader reader) throws IOException {
        return reader.peek() == JsonReader.Token.NULL ? reader.<T>nextNull() : delegate.fromJson(reader);
      }

      @Override public void toJson(JsonWriter writer, T value) throws IOException {
        if (value == null) writer.nullValue();
        else delegate.toJson(writer, value);
      }

      @Override public String toString() {
        return delegate + ".nullSafe()";
      }
    };
  }

  /** This adapter, refusing JSON null and null values. */
  public final JsonAdapter<T> nonNull() {
    final JsonAdapter<T> delegate = this;
    return new JsonAdapter<T>() {
      @Override public T fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
          throw new JsonDataException("Unexpected null at " + reader.getPath());
        }
        return delegate.fromJson(reader);
      }

      @Override public void toJson(JsonWriter writer, T value) throws IOException {
        // The message has no path, unlike Moshi's, which ends with the writer's path.
        if (value == null) throw new JsonDataException("Unexpected null");
        delegate.toJson(writer, value);
      }

      @Override public String toString() {
        return delegate + ".nonNull()";
      }
    };
  }

  /** Makes adapters for the types (and qualifier annotations) it knows; null for others. */
  public interface Factory {
    JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi);
  }
}
