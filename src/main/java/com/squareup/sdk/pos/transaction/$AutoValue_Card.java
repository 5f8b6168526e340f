/*
 * Adds Gson JSON conversion for Card on top of its parent class, which receives the brand and the
 * last4 value. The nested GsonTypeAdapter writes a Card as an object with cardBrand and last4
 * members and reads that shape back, passing each member to the adapter Gson supplies for its
 * type. On read, members may come in any order, unknown names and JSON nulls are skipped, and
 * absent members stay null until AutoValue_Card is constructed.
 */
package com.squareup.sdk.pos.transaction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Card extends $$AutoValue_Card {

  $AutoValue_Card(Brand cardBrand, String last4) {
    super(cardBrand, last4);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Card> {
    private final TypeAdapter<Brand> cardBrandAdapter;
    private final TypeAdapter<String> last4Adapter;

    public GsonTypeAdapter(Gson gson) {
      // The delegate adapters are looked up once here, so every write and read reuses them.
      this.cardBrandAdapter = gson.getAdapter(Brand.class);
      this.last4Adapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Card object) throws IOException {
      // A null Card is written as JSON null, and read() turns a JSON null back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("cardBrand");
      cardBrandAdapter.write(jsonWriter, object.cardBrand());
      jsonWriter.name("last4");
      last4Adapter.write(jsonWriter, object.last4());
      jsonWriter.endObject();
    }

    @Override
    public Card read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Brand cardBrand = null;
      String last4 = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A member whose value is JSON null is consumed and ignored, leaving that local null. For
        // example, {"last4":null} gives last4 == null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "cardBrand": {
            cardBrand = cardBrandAdapter.read(jsonReader);
            break;
          }
          case "last4": {
            last4 = last4Adapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown name is skipped along with its whole value, so extra members in the input
            // do not stop parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Card(cardBrand, last4);
    }
  }

}
