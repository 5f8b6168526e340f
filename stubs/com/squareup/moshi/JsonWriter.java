// Stand-in for com.squareup.moshi.JsonWriter: writes JSON token by token; hands on to Gson's
// com.google.gson.stream.JsonWriter.
package com.squareup.moshi;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

public final class JsonWriter implements Closeable, Flushable {
  /**
   * Wraps a java.io.Writer, where Moshi's JsonWriter.of takes an Okio BufferedSink; unlike
   * Moshi's, this writer also has no getPath.
   */
  public static JsonWriter of(Writer writer) {
    return new JsonWriter(new com.google.gson.stream.JsonWriter(writer));
  }

  final com.google.gson.stream.JsonWriter delegate;

  JsonWriter(com.google.gson.stream.JsonWriter delegate) {
    this.delegate = delegate;
    delegate.setSerializeNulls(false);
  }

  public void setIndent(String indent) {
    delegate.setIndent(indent);
  }

  public void setLenient(boolean lenient) {
    delegate.setLenient(lenient);
  }

  public boolean isLenient() {
    return delegate.isLenient();
  }

  /** Whether a null property value is written as null (true) or left out with its name (false). */
  public void setSerializeNulls(boolean serializeNulls) {
    delegate.setSerializeNulls(serializeNulls);
  }

  public boolean getSerializeNulls() {
    return delegate.getSerializeNulls();
  }

  public JsonWriter beginArray() throws IOException {
    delegate.beginArray();
    return this;
  }

  public JsonWriter endArray() throws IOException {
    delegate.endArray();
    return this;
  }

  public JsonWriter beginObject() throws IOException {
    delegate.beginObject();
    return this;
  }

  public JsonWriter endObject() throws IOException {
    delegate.endObject();
    return this;
  }

  public JsonWriter name(String name) throws IOException {
    delegate.name(name);
    return this;
  }

  public JsonWriter value(String value) throws IOException {
    delegate.value(value);
    return this;
  }

  public JsonWriter nullValue() throws IOException {
    delegate.nullValue();
    return this;
  }

  public JsonWriter value(boolean value) throws IOException {
    delegate.value(value);
    return this;
  }

  public JsonWriter value(Boolean value) throws IOException {
    delegate.value(value);
    return this;
  }

  public JsonWriter value(double value) throws IOException {
    delegate.value(value);
    return this;
  }

  public JsonWriter value(long value) throws IOException {
    delegate.value(value);
    return this;
  }

  public JsonWriter value(Number value) throws IOException {
    delegate.value(value);
    return this;
  }

  @Override public void flush() throws IOException {
    delegate.flush();
  }

  @Override public void close() throws IOException {
    delegate.close();
  }
}
