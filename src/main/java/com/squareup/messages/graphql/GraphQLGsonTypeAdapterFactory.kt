/*
 * Gson calls create for each type it needs to serialize or deserialize. For the reservation status
 * enum it returns the shared ReservationStatusTypeAdapter, and for every other type it returns
 * null so Gson uses its other adapters. The adapter maps each status to and from its numeric
 * value.
 */
package com.squareup.messages.graphql

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * A type adapter factory that reads and writes [AppointmentReservation.ReservationStatus]
 * as its integer value rather than its name.
 */
@Suppress("unused")
object GraphQLGsonTypeAdapterFactory : TypeAdapterFactory {
  @Suppress("UNCHECKED_CAST")
  override fun <T> create(
    gson: Gson,
    type: TypeToken<T>
  ): TypeAdapter<T>? {
    return when {
      // The unchecked cast is sound because the type's raw class has just been compared with the
      // status enum.
      type.rawType == AppointmentReservation.ReservationStatus::class.java -> ReservationStatusTypeAdapter as TypeAdapter<T>
      else -> null
    }
  }

  object ReservationStatusTypeAdapter : TypeAdapter<AppointmentReservation.ReservationStatus>() {
    override fun write(
      out: JsonWriter,
      value: AppointmentReservation.ReservationStatus?
    ) {
      // A null status writes a JSON null.
      out.value(value?.value ?: run { out.nullValue(); return })
    }

    override fun read(input: JsonReader?): AppointmentReservation.ReservationStatus? {
      val name = input?.nextInt() ?: return null
      // Maps the number back by scanning every enum entry. A number with no matching entry makes
      // first throw NoSuchElementException.
      return AppointmentReservation.ReservationStatus.values().first { it.value == name }
    }
  }
}
