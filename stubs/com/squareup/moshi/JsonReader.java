// Stand-in for com.squareup.moshi.JsonReader: reads JSON token by token; hands on to Gson's
// com.google.gson.stream.JsonReader, adding Moshi's name selection.
package com.squareup.moshi;

import com.google.gson.stream.MalformedJsonException;
import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class JsonReader implements Closeable {
  /** The kinds of token in a JSON text. */
  public enum Token {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
  }

  /** A fixed list of names to pick among with {@link #selectName}. */
  public static final class Options {
    final String[] strings;

    private Options(String[] strings) {
      this.strings = strings;
    }

    public static Options of(String... strings) {
      return new Options(strings.clone());
    }

    public List<String> strings() {
      return Collections.unmodifiableList(Arrays.asList(strings));
    }
  }

  public static JsonReader of(Reader reader) {
    return new JsonReader(new com.google.gson.stream.JsonReader(reader));
  }

  public static JsonReader of(String json) {
    return of(new StringReader(json));
  }

  final com.google.gson.stream.JsonReader delegate;
  /** A name that selectName read but did not match; the next name read gives it back. */
  private String pendingName;

  JsonReader(com.google.gson.stream.JsonReader delegate) {
    this.delegate = delegate;
  }

  public void setLenient(boolean lenient) {
    delegate.setLenient(lenient);
  }

  public boolean isLenient() {
    return delegate.isLenient();
  }

  public void beginArray() throws IOException {
    run(delegate::beginArray);
  }

  public void endArray() throws IOException {
    run(delegate::endArray);
  }

  public void beginObject() throws IOException {
    run(delegate::beginObject);
  }

  public void endObject() throws IOException {
    run(delegate::endObject);
  }

  public boolean hasNext() throws IOException {
    return pendingName != null || delegate.hasNext();
  }

  public Token peek() throws IOException {
    if (pendingName != null) return Token.NAME;
    return Token.valueOf(delegate.peek().name());
  }

  public String nextName() throws IOException {
    if (pendingName != null) {
      String name = pendingName;
      pendingName = null;
      return name;
    }
    return call(delegate::nextName);
  }

  /**
   * Reads the next name and gives its index in {@code options}; for a name not there gives -1 and
   * leaves the name to be read or skipped next.
   */
  public int selectName(Options options) throws IOException {
    String name = nextName();
    for (int i = 0; i < options.strings.length; i++) {
      if (options.strings[i].equals(name)) return i;
    }
    pendingName = name;
    return -1;
  }

  public void skipName() throws IOException {
    nextName();
  }

  /** Gives the index in {@code options} of the next string value, or -1 leaving it unread. */
  public int selectString(Options options) throws IOException {
    if (delegate.peek() != com.google.gson.stream.JsonToken.STRING) return -1;
    String value = delegate.nextString();
    for (int i = 0; i < options.strings.length; i++) {
      if (options.strings[i].equals(value)) return i;
    }
    throw new JsonDataException("Expected one of " + Arrays.toString(options.strings)
        + " but was " + value + " at path " + getPath());
  }

  public String nextString() throws IOException {
    return call(delegate::nextString);
  }

  public boolean nextBoolean() throws IOException {
    return call(delegate::nextBoolean);
  }

  public <T> T nextNull() throws IOException {
    run(delegate::nextNull);
    return null;
  }

  public double nextDouble() throws IOException {
    return call(delegate::nextDouble);
  }

  public long nextLong() throws IOException {
    return call(delegate::nextLong);
  }

  public int nextInt() throws IOException {
    return call(delegate::nextInt);
  }

  public void skipValue() throws IOException {
    run(delegate::skipValue);
  }

  /** The JSONPath of where the reader is, e.g. $.a[2]. */
  public String getPath() {
    return delegate.getPath();
  }

  @Override public void close() throws IOException {
    delegate.close();
  }

  private interface IoAction {
    void run() throws IOException;
  }

  private interface IoCall<T> {
    T call() throws IOException;
  }

  private void run(IoAction action) throws IOException {
    call(() -> {
      action.run();
      return null;
    });
  }

  /** Gson's type mismatches (IllegalStateException, NumberFormatException) are data errors here. */
  private <T> T call(IoCall<T> call) throws IOException {
    try {
      return call.call();
    } catch (MalformedJsonException e) {
      throw new JsonEncodingException(e.getMessage());
    } catch (IllegalStateException | NumberFormatException e) {
      throw new JsonDataException(e.getMessage(), e);
    }
  }
}
