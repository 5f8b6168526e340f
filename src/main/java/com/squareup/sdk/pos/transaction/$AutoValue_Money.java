/*
 * Adds Gson conversion for Money, which is a long amount plus a CurrencyCode. GsonTypeAdapter
 * writes them as the members amount and currencyCode and reads them back in any order, ignoring
 * unknown members. Because amount is a primitive, an absent or null amount member becomes 0 rather
 * than null, while a missing currency code stays null.
 */
package com.squareup.sdk.pos.transaction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Money extends $$AutoValue_Money {

  $AutoValue_Money(long amount, CurrencyCode currencyCode) {
    super(amount, currencyCode);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Money> {
    private final TypeAdapter<Long> amountAdapter;
    private final TypeAdapter<CurrencyCode> currencyCodeAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Uses the boxed Long adapter because Gson adapters work on object types. write() boxes
      // amount() and read() unboxes the result.
      this.amountAdapter = gson.getAdapter(Long.class);
      this.currencyCodeAdapter = gson.getAdapter(CurrencyCode.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Money object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("amount");
      amountAdapter.write(jsonWriter, object.amount());
      jsonWriter.name("currencyCode");
      currencyCodeAdapter.write(jsonWriter, object.currencyCode());
      jsonWriter.endObject();
    }

    @Override
    public Money read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults to 0, so an object holding only a currencyCode member yields an amount of 0.
      long amount = 0;
      CurrencyCode currencyCode = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "amount": {
            // This read never sees a JSON null, because those were consumed above, so the unboxing
            // receives a value.
            amount = amountAdapter.read(jsonReader);
            break;
          }
          case "currencyCode": {
            currencyCode = currencyCodeAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Money(amount, currencyCode);
    }
  }

}
