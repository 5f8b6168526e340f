/*
 * Configures Gson to read and write Date, File, Percentage and Uri values through custom adapters.
 * Each adapter is wrapped with nullSafe, so JSON null and Java null map to each other without
 * reaching the adapter. gsonBuilder() returns a fresh builder on every call that can still be
 * changed, while gson() hands out one instance that is built lazily.
 */
package com.squareup.gson;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.squareup.util.Percentage;
import com.squareup.util.Times;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

/**
 * Provides a shared {@link Gson} instance with type adapters for dates, files, percentages and
 * URIs.
 */
public class GsonProvider {

  /**
   * Populated with all the expected type adapters.
   */
  public static GsonBuilder gsonBuilder() {
    // Turning off HTML escaping writes characters such as < and & as they are, rather than as
    // unicode escapes.
    return new GsonBuilder() //
        .registerTypeAdapter(Date.class, new Iso8601DateTypeAdapter().nullSafe()) //
        .registerTypeAdapter(File.class, new FileAdapter().nullSafe()) //
        .registerTypeAdapter(Percentage.class, new PercentageTypeAdapter().nullSafe()) //
        .registerTypeAdapter(Uri.class, new UriAdapter().nullSafe()) //
        .disableHtmlEscaping();
  }

  /**
   * Shared instance built from {@link #gsonBuilder()}; every call returns the same instance.
   */
  public static Gson gson() {
    return Holder.GSON;
  }

  /**
   * Deferred singleton initialization.
   */
  private static class Holder {
    /**
     * The JVM initializes this field when Holder is first used, on the first gson() call. Class
     * initialization is thread-safe, so the instance is built only once.
     */
    static final Gson GSON = gsonBuilder().create();
  }

  private static class Iso8601DateTypeAdapter extends TypeAdapter<Date> {
    private final TimeZone timeZone;

    Iso8601DateTypeAdapter(TimeZone timeZone) {
      this.timeZone = timeZone;
    }

    Iso8601DateTypeAdapter() {
      // The zone is fixed when the adapter is constructed, so the shared instance keeps the
      // default zone that was in effect on its first use.
      this(TimeZone.getDefault());
    }

    @Override public void write(JsonWriter out, Date value) throws IOException {
      out.value(Times.asIso8601(value, timeZone));
    }

    @Override public Date read(JsonReader in) throws IOException {
      String value = in.nextString();
      try {
        // A string with a space or a comma is treated as not ISO 8601 and goes to
        // parseDefaultDate; any other string is parsed as ISO 8601.
        if (value.contains(" ") || value.contains(",")) {
          return Times.parseDefaultDate(value);
        } else {
          return Times.parseIso8601Date(value);
        }
      } catch (ParseException e) {
        // Parse failures surface as unchecked IllegalStateException, not IOException.
        throw new IllegalStateException(e);
      }
    }
  }

  private static class FileAdapter extends TypeAdapter<File> {
    @Override public File read(JsonReader reader) throws IOException {
      reader.beginObject();
      File result = null;

      // Unknown fields are skipped, and if path appears more than once the last value wins.
      while (reader.hasNext()) {
        if ("path".equals(reader.nextName())) {
          result = new File(reader.nextString());
        } else {
          reader.skipValue();
        }
      }

      reader.endObject();

      // An object without a path field, such as {}, is rejected only after the whole object has
      // been consumed.
      if (result == null) {
        throw new IOException("Expected a \"path\" string value");
      }

      return result;
    }

    @Override public void write(JsonWriter writer, File value) throws IOException {
      writer.beginObject().name("path").value(value.getPath()).endObject();
    }
  }

  private static class PercentageTypeAdapter extends TypeAdapter<Percentage> {
    @Override
    public void write(JsonWriter out, Percentage value) throws IOException {
      out.value(value.doubleValue());
    }

    @Override
    public Percentage read(JsonReader in) throws IOException {
      return Percentage.fromDouble(in.nextDouble());
    }
  }

  private static class UriAdapter extends TypeAdapter<Uri> {

    @Override public void write(JsonWriter out, Uri value) throws IOException {
      out.value(value.toString());
    }

    @Override public Uri read(JsonReader in) throws IOException {
      return Uri.parse(in.nextString());
    }
  }
}
