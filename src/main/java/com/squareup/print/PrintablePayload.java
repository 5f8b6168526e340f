package com.squareup.print;

import android.graphics.Bitmap;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.squareup.analytics.RegisterActionName;
import com.squareup.print.text.ImpactTextBuilder;
import com.squareup.printers.RenderedRows;

import java.lang.reflect.Type;

/**
 * A data object that can be rendered either as a thermal bitmap or as impact printer text.
 * Subclasses override the render method(s) they support.
 */
public abstract class PrintablePayload {

  public PrintablePayload() {
  }

  /**
   * The default throws. A payload that can go to a thermal printer must override this.
   */
  public Bitmap renderBitmap(ThermalBitmapBuilder builder, boolean showPrinterSpecificContent) {
    throw new RuntimeException(
        "Cannot render bitmap for payload of type " + getClass());
  }

  /**
   * The default throws. A payload that can go to an impact printer must override this.
   */
  public RenderedRows renderText(ImpactTextBuilder builder, boolean showPrinterSpecificContent) {
    throw new RuntimeException("Cannot render text for payload of type " + getClass());
  }

  /** Returns which {@link RegisterActionName} to use when logging the print job */
  public RegisterActionName getAnalyticsName() {
    return null;
  }

  /** Returns which print job type to log for the print job */
  public String getAnalyticsPrintJobType() {
    return null;
  }

  /**
   * Gson adapter that stores the concrete payload class name under {@code CLASS_KEY}, so that
   * payloads can be deserialized back into their concrete subclass.
   */
  public static class JsonAdapter
      implements JsonDeserializer<PrintablePayload>, JsonSerializer<PrintablePayload> {
    private static final String CLASS_KEY = "CLASS_KEY";

    @Override public PrintablePayload deserialize(JsonElement json, Type typeOfT,
        JsonDeserializationContext context) {
      // This only reads JSON written by serialize. If CLASS_KEY is missing, get returns null and
      // this call throws.
      String className = json.getAsJsonObject().get(CLASS_KEY).getAsString();
      try {
        // An unknown class name becomes a JsonParseException rather than a null payload.
        return context.deserialize(json, Class.forName(className));
      } catch (ClassNotFoundException e) {
        throw new JsonParseException(e);
      }
    }

    @Override
    public JsonElement serialize(PrintablePayload src, Type typeOfSrc,
        JsonSerializationContext context) {
      Class clazz = src.getClass();
      // Serializing with the runtime class includes the subclass's own fields.
      JsonElement json = context.serialize(src, clazz);
      // The key is added to the payload's own object, so the payload must serialize to a JSON
      // object.
      json.getAsJsonObject().addProperty(CLASS_KEY, clazz.getCanonicalName());
      return json;
    }
  }
}
