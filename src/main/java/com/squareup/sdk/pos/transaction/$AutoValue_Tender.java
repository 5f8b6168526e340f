/*
 * Adds Gson conversion for Tender, which gathers client and server ids, a creation time, total and
 * tip amounts, a customer id, a type, and card or cash details. The constructor passes all nine
 * values up unchanged and in order. GsonTypeAdapter writes each property as a named member and
 * hands nested values such as DateTime, Money, TenderCardDetails and TenderCashDetails to the
 * adapters Gson returns for those classes. Reading accepts members in any order, skips unknown
 * names and JSON nulls, and leaves any missing member null.
 */
package com.squareup.sdk.pos.transaction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Tender extends $$AutoValue_Tender {

  $AutoValue_Tender(
      String clientId,
      String serverId,
      DateTime createdAt,
      Money totalMoney,
      Money tipMoney,
      String customerId,
      Type type,
      TenderCardDetails cardDetails,
      TenderCashDetails cashDetails) {
    // This argument order must match the parent constructor. Several neighbouring parameters share
    // a type (three Strings, two Money), so a swap would still compile.
    super(
        clientId,
        serverId,
        createdAt,
        totalMoney,
        tipMoney,
        customerId,
        type,
        cardDetails,
        cashDetails);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Tender> {
    private final TypeAdapter<String> clientIdAdapter;
    private final TypeAdapter<String> serverIdAdapter;
    private final TypeAdapter<DateTime> createdAtAdapter;
    private final TypeAdapter<Money> totalMoneyAdapter;
    private final TypeAdapter<Money> tipMoneyAdapter;
    private final TypeAdapter<String> customerIdAdapter;
    private final TypeAdapter<Type> typeAdapter;
    private final TypeAdapter<TenderCardDetails> cardDetailsAdapter;
    private final TypeAdapter<TenderCashDetails> cashDetailsAdapter;

    /**
     * Adapters are resolved once for each Gson instance. Any adapter registered with that Gson for
     * DateTime, Money or the details types is picked up here.
     */
    public GsonTypeAdapter(Gson gson) {
      this.clientIdAdapter = gson.getAdapter(String.class);
      this.serverIdAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(DateTime.class);
      this.totalMoneyAdapter = gson.getAdapter(Money.class);
      this.tipMoneyAdapter = gson.getAdapter(Money.class);
      this.customerIdAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(Type.class);
      this.cardDetailsAdapter = gson.getAdapter(TenderCardDetails.class);
      this.cashDetailsAdapter = gson.getAdapter(TenderCashDetails.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Tender object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every property gets its name written even when its value is null. The null is then handed
      // to the delegate adapter, and the JsonWriter's null settings decide whether it appears in
      // the output.
      jsonWriter.beginObject();
      jsonWriter.name("clientId");
      clientIdAdapter.write(jsonWriter, object.clientId());
      jsonWriter.name("serverId");
      serverIdAdapter.write(jsonWriter, object.serverId());
      jsonWriter.name("createdAt");
      createdAtAdapter.write(jsonWriter, object.createdAt());
      jsonWriter.name("totalMoney");
      totalMoneyAdapter.write(jsonWriter, object.totalMoney());
      jsonWriter.name("tipMoney");
      tipMoneyAdapter.write(jsonWriter, object.tipMoney());
      jsonWriter.name("customerId");
      customerIdAdapter.write(jsonWriter, object.customerId());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      // Card details and cash details are written independently of each other. Nothing here ties
      // either of them to the value of type.
      jsonWriter.name("cardDetails");
      cardDetailsAdapter.write(jsonWriter, object.cardDetails());
      jsonWriter.name("cashDetails");
      cashDetailsAdapter.write(jsonWriter, object.cashDetails());
      jsonWriter.endObject();
    }

    @Override
    public Tender read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String clientId = null;
      String serverId = null;
      DateTime createdAt = null;
      Money totalMoney = null;
      Money tipMoney = null;
      String customerId = null;
      Type type = null;
      TenderCardDetails cardDetails = null;
      TenderCashDetails cashDetails = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any member is treated the same as leaving that member out.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "clientId": {
            clientId = clientIdAdapter.read(jsonReader);
            break;
          }
          case "serverId": {
            serverId = serverIdAdapter.read(jsonReader);
            break;
          }
          case "createdAt": {
            createdAt = createdAtAdapter.read(jsonReader);
            break;
          }
          case "totalMoney": {
            totalMoney = totalMoneyAdapter.read(jsonReader);
            break;
          }
          case "tipMoney": {
            tipMoney = tipMoneyAdapter.read(jsonReader);
            break;
          }
          case "customerId": {
            customerId = customerIdAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "cardDetails": {
            cardDetails = cardDetailsAdapter.read(jsonReader);
            break;
          }
          case "cashDetails": {
            cashDetails = cashDetailsAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes a nested object or array whole, so unknown structured members are
            // ignored as well.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The nine locals go to the constructor in declaration order. Any member absent from the
      // JSON arrives as null, and the constructor's own checks apply to those values.
      return new AutoValue_Tender(
          clientId,
          serverId,
          createdAt,
          totalMoney,
          tipMoney,
          customerId,
          type,
          cardDetails,
          cashDetails);
    }
  }

}
