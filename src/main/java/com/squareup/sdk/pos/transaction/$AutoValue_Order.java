/*
 * Adds Gson conversion for Order, which carries three Money totals: overall, tip and tax.
 * GsonTypeAdapter writes them under totalMoney, totalTipMoney and totalTaxMoney, each through the
 * Money adapter from the same Gson instance, so Money's own JSON shape nests inside the order
 * object. On read, members may come in any order, unknown ones are skipped, and a null or absent
 * member leaves that total null.
 */
package com.squareup.sdk.pos.transaction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Order extends $$AutoValue_Order {

  $AutoValue_Order(Money totalMoney, Money totalTipMoney, Money totalTaxMoney) {
    super(totalMoney, totalTipMoney, totalTaxMoney);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Order> {
    private final TypeAdapter<Money> totalMoneyAdapter;
    private final TypeAdapter<Money> totalTipMoneyAdapter;
    private final TypeAdapter<Money> totalTaxMoneyAdapter;

    public GsonTypeAdapter(Gson gson) {
      // All three fields come from gson.getAdapter(Money.class). Each property keeps its own
      // reference, and write and read use the matching one for each member.
      this.totalMoneyAdapter = gson.getAdapter(Money.class);
      this.totalTipMoneyAdapter = gson.getAdapter(Money.class);
      this.totalTaxMoneyAdapter = gson.getAdapter(Money.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Order object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("totalMoney");
      // The Money adapter writes each total as a nested object, or as JSON null if the total is
      // null.
      totalMoneyAdapter.write(jsonWriter, object.totalMoney());
      jsonWriter.name("totalTipMoney");
      totalTipMoneyAdapter.write(jsonWriter, object.totalTipMoney());
      jsonWriter.name("totalTaxMoney");
      totalTaxMoneyAdapter.write(jsonWriter, object.totalTaxMoney());
      jsonWriter.endObject();
    }

    @Override
    public Order read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Money totalMoney = null;
      Money totalTipMoney = null;
      Money totalTaxMoney = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Because nulls are skipped, {"totalTipMoney":null} and an object without totalTipMoney
        // both pass null to the constructor.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "totalMoney": {
            totalMoney = totalMoneyAdapter.read(jsonReader);
            break;
          }
          case "totalTipMoney": {
            totalTipMoney = totalTipMoneyAdapter.read(jsonReader);
            break;
          }
          case "totalTaxMoney": {
            totalTaxMoney = totalTaxMoneyAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The totals are passed in the order total, tip, tax. All three have the same type, so this
      // order must match the constructor's parameters or the values would be silently swapped.
      return new AutoValue_Order(totalMoney, totalTipMoney, totalTaxMoney);
    }
  }

}
