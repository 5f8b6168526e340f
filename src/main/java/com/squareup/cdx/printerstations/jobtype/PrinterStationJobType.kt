package com.squareup.cdx.printerstations.jobtype

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** A kind of print job a printer station takes (receipts, order tickets...), with its settings. */
interface PrinterStationJobType {
  /** Whether the station prints this kind of job. */
  fun enabled(): Boolean

  /**
   * Saves a job type as JSON with the name of its kind beside its fields, so that it reads back as
   * the same kind.
   */
  class JsonAdapter : JsonSerializer<PrinterStationJobType>, JsonDeserializer<PrinterStationJobType> {
    override fun serialize(
      src: PrinterStationJobType,
      typeOfSrc: Type,
      context: JsonSerializationContext
    ): JsonElement = JsonObject().apply {
      addProperty(TYPE, src.javaClass.simpleName)
      add(VALUE, context.serialize(src, src.javaClass))
    }

    override fun deserialize(
      json: JsonElement,
      typeOfT: Type,
      context: JsonDeserializationContext
    ): PrinterStationJobType {
      val obj = json.asJsonObject
      val kind = when (val name = obj.get(TYPE)?.asString) {
        OrderTicketPrintSettings::class.java.simpleName -> OrderTicketPrintSettings::class.java
        ReceiptPrintSettings::class.java.simpleName -> ReceiptPrintSettings::class.java
        else -> throw JsonParseException("Unknown printer station job type: $name")
      }
      return context.deserialize(obj.get(VALUE), kind)
    }

    private companion object {
      const val TYPE = "type"
      const val VALUE = "value"
    }
  }
}

/**
 * The settings of an order ticket job type under [key]: which categories print, whether each item
 * gets its own ticket, whether new orders print by themselves, and compact tickets.
 */
data class OrderTicketPrintSettings(
  val key: String,
  val enabled: Boolean,
  val disabledCategoryIds: Set<String>,
  val uncategorizedEnabled: Boolean,
  val singleItemPerTicket: Boolean,
  val autoPrint: Boolean,
  val compactTicket: Boolean,
) : PrinterStationJobType {
  override fun enabled(): Boolean = enabled
}

/** The receipt job type: whether receipts print, and whether only when asked for. */
data class ReceiptPrintSettings(
  val enabled: Boolean,
  val manualPrint: Boolean,
) : PrinterStationJobType {
  override fun enabled(): Boolean = enabled
}
