/*
 * Gson converts a Wire message by encoding it to proto bytes, writing them as Base64 text through
 * MessageWrapper, and letting the Gson context turn that wrapper into JSON. Deserialization looks
 * for the wrapper's key and decodes the proto when it is present. When the key is absent, the
 * legacy Gson provider reads the JSON as plain fields instead.
 */
package com.squareup.queue;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.squareup.util.Base64;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.legacy.LegacyMessageGsonProvider;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Converts a {@link Message} to JSON holding its Base64-encoded proto bytes and back again.
 */
public class WireMessageJsonAdapter
    implements JsonDeserializer<Message>, JsonSerializer<Message> {

  /**
   * Must equal MessageWrapper's field name, because serialize relies on Gson naming the JSON
   * property after that field.
   */
  private static final String DATA_KEY = "proto_serialized_data";

  @SuppressWarnings("unchecked")
  @Override public Message deserialize(JsonElement json, Type type,
      JsonDeserializationContext context) {
    JsonObject jsonObject = json.getAsJsonObject();
    JsonElement protoBase64 = jsonObject.get(DATA_KEY);
    // This is to support deserialization of older events.
    if (protoBase64 == null) {
      // This field isn't present, deserialize as if this is a regular GSON object.
      return LegacyMessageGsonProvider.gson().fromJson(json, type);
    } else {
      try {
        // The same flag value is passed to decode and to encodeToString, so both directions use
        // the same Base64 variant.
        byte[] rawBytes = Base64.decode(protoBase64.getAsString(), 2);
        // The cast assumes the declared type is a concrete Message class, whose adapter
        // ProtoAdapter.get looks up.
        return ProtoAdapter.get((Class<Message>) type).decode(rawBytes);
      } catch (IOException ex) {
        // Gson callers see a decode failure as a JsonParseException.
        throw new JsonParseException(ex);
      }
    }
  }

  @SuppressWarnings("unchecked")
  @Override public JsonElement serialize(Message src, Type type,
      JsonSerializationContext context) {
    final ProtoAdapter<Message> adapter = ProtoAdapter.get((Class<Message>) type);
    final byte[] rawBytes = adapter.encode(src);
    String serializedBytes = Base64.encodeToString(rawBytes, 2);

    return context.serialize(new MessageWrapper(serializedBytes));
  }

  @SuppressWarnings("unused")
  private static class MessageWrapper {
    /**
     * This field's name becomes the JSON key that deserialize reads back.
     */
    private final String proto_serialized_data;

    private MessageWrapper(String serializedBytes) {
      this.proto_serialized_data = serializedBytes;
    }
  }
}
