/*
 * Marks objects that carry PaymentTimings and supplies a Gson adapter factory that adds those
 * timings to their JSON. For any type implementing the interface, the factory wraps the type's
 * normal adapter. Writing adds one property per timing to the normal output, and reading is left
 * to the normal adapter.
 */
package com.squareup.log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.squareup.cardreader.PaymentTiming;
import com.squareup.cardreader.PaymentTimings;

import java.io.IOException;

public interface HasPaymentTimings {
  public PaymentTimings getPaymentTimings();

  public static class PaymentTimingsTypeAdapterFactory implements TypeAdapterFactory {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // Returning null tells Gson that this factory doesn't handle the type, so Gson tries the
      // next factory.
      if(!HasPaymentTimings.class.isAssignableFrom(type.getRawType())) {
        return null;
      }
      // Skips this factory during the lookup, so the wrapped adapter is never this adapter again.
      TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);

      //noinspection unchecked, rawtypes
      return (TypeAdapter<T>) new PaymentTimingsTypeAdapter(gson, delegate);
    }
  }

  public static class PaymentTimingsTypeAdapter<T extends HasPaymentTimings>
      extends TypeAdapter<T> {
    private final Gson gson;
    private final TypeAdapter<T> delegate;

    PaymentTimingsTypeAdapter(Gson gson, TypeAdapter<T> delegate) {
      this.gson = gson;
      this.delegate = delegate;
    }

    @Override public void write(JsonWriter out, T src) throws IOException {
      // Needs a non-null src that serializes to a JSON object. Example: a timing labelled swipe
      // with a delta of 120 adds "Payment timing: swipe": 120, and a repeated label replaces the
      // earlier value.
      JsonObject obj = delegate.toJsonTree(src).getAsJsonObject();
      for (PaymentTiming timing : src.getPaymentTimings()) {
        obj.addProperty("Payment timing: " + timing.getLabel(), timing.getDeltaMS());
      }
      gson.toJson(obj, out);
    }

    @Override public T read(JsonReader in) throws IOException {
      // Timing properties are not read back; the delegate alone decides what happens to them.
      return delegate.read(in);
    }
  }
}
