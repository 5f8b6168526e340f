/*
 * Adds Gson conversion for DateTime, a value that wraps one string, iso8601DateString, passed up
 * to the parent constructor. GsonTypeAdapter writes it as an object with a single member of that
 * name and reads the same shape back. The string passes through as text in both directions;
 * nothing here parses it or checks that it is a date.
 */
package com.squareup.sdk.pos.transaction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DateTime extends $$AutoValue_DateTime {

  $AutoValue_DateTime(String iso8601DateString) {
    super(iso8601DateString);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DateTime> {
    private final TypeAdapter<String> iso8601DateStringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.iso8601DateStringAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DateTime object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("iso8601DateString");
      iso8601DateStringAdapter.write(jsonWriter, object.iso8601DateString());
      jsonWriter.endObject();
    }

    @Override
    public DateTime read(JsonReader jsonReader) throws IOException {
      // A JSON null at the top level becomes a null DateTime, the reverse of what write() does for
      // null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String iso8601DateString = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member value is consumed and skipped, so the string stays null whether the member
        // is null or absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "iso8601DateString": {
            iso8601DateString = iso8601DateStringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown members, including nested objects, are skipped whole, so the reader stays
            // positioned for the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DateTime(iso8601DateString);
    }
  }

}
