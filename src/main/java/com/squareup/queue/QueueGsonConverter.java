/*
 * Stores queue entries as UTF-8 JSON of the form [className, object] and reads them back. On
 * reading, the recorded class name is resolved by reflection, so an entry is rebuilt with the type
 * it was written as. Gson is used for both directions. A missing class causes an
 * IllegalStateException, and JSON that does not fit the class causes a SchemaMismatch.
 */
package com.squareup.queue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.squareup.tape.FileObjectQueue;
import com.squareup.util.Strings;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Arrays;

/**
 * A {@link FileObjectQueue.Converter} implementation that uses GSON to serialize/deserialize the
 * object, stored as a JSON array of the class name followed by the object.
 */
public class QueueGsonConverter<T> implements FileObjectQueue.Converter<T> {
  private final Gson gson;
  /**
   * One parser serves every read, turning the raw text into a tree before the two array slots are
   * looked at.
   */
  private final JsonParser parser = new JsonParser();

  public QueueGsonConverter(Gson gson) {
    this.gson = gson;
  }

  @SuppressWarnings("unchecked")
  @Override public T from(byte[] bytes) {
    String json = Strings.getString(bytes);
    // Text that is not an array at the top level fails here, before any class lookup.
    JsonArray array = parser.parse(json).getAsJsonArray();

    // Slot 0 always holds the type name, because both toStream overloads write the name first.
    String className = gson.fromJson(array.get(0), String.class);
    Class<?> clazz;
    try {
      clazz = Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("Unable to find class " + className, e);
    }

    JsonElement jsonElement = array.get(1);
    try {
      // The cast is unchecked, so a recorded class that is not a T fails only where the caller
      // uses the result.
      return (T) gson.fromJson(jsonElement, clazz);
    } catch (JsonSyntaxException e) {
      String elementToString = jsonElement.toString();
      // The message shows at most 20 characters of the bad element: a 25-character element appears
      // as its first 20 characters followed by "...".
      if (elementToString.length() > 20) {
        elementToString = elementToString.substring(0, 20) + "...";
      }
      String msg = String.format("Gson failed to parse a %s instance from \"%s\"", clazz.getName(),
              elementToString);
      throw new SchemaMismatch(msg, e);
    }
  }

  @Override public void toStream(T o, OutputStream bytes) throws IOException {
    // Records the object's own runtime class, so a subclass is read back as that subclass and not
    // as T.
    toStream(o, bytes, o.getClass().getName());
  }

  /**
   * Writes {@code o} with the given {@code className} recorded as its type, instead of the one
   * returned by {@link Object#getClass()}.
   */
  public void toStream(T o, OutputStream bytes, String className) throws IOException {
    Writer writer = new OutputStreamWriter(bytes, Strings.UTF_8);
    gson.toJson(Arrays.asList(className, o), writer);
    // Closing flushes the writer's buffered characters into the stream; without it the JSON could
    // be cut short. It also closes the stream passed in.
    writer.close();
  }

  public static class SchemaMismatch extends RuntimeException {
    public SchemaMismatch(String detailMessage, Throwable throwable) {
      super(detailMessage, throwable);
    }
  }
}
