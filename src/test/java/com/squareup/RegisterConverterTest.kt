/*
 * Checks that RegisterConverter reads a Money written by Java serialization, writes it back as
 * Gson JSON, and reads that JSON again with its 250 cents and Canadian currency kept. It also
 * checks that Money.launderMoney returns a given proto unchanged, gives null for two nulls, and
 * gives a USD proto for old Money that has no currency.
 */
package com.squareup

import com.google.gson.Gson
import com.squareup.protos.common.CurrencyCode
import com.squareup.queue.QueueGsonConverter
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

class RegisterConverterTest {
  private val converter =
    RegisterConverter<Money>(QueueGsonConverter(Gson()), Money(0, Currency.USD), null)

  @Test fun readsJavaSerializedEntriesAndWritesGson() {
    val serialized = ByteArrayOutputStream().also { bytes ->
      ObjectOutputStream(bytes).use { it.writeObject(Money(250, Currency.CAD)) }
    }.toByteArray()

    val read = converter.from(serialized)
    assertEquals(250L, read.cents())
    assertEquals(Currency.CAD, read.currency())

    val gsonBytes = ByteArrayOutputStream().also { converter.toStream(read, it) }.toByteArray()
    // The rewritten bytes open with '[', so they are JSON rather than a Java serialization stream.
    assertEquals('['.code.toByte(), gsonBytes[0])
    val again = converter.from(gsonBytes)
    assertEquals(250L, again.cents())
    assertEquals(CurrencyCode.CAD, again.currencyProto())
  }

  @Test fun launderMoneyKeepsNewMoneyAndDefaultsOldMoneyToDollars() {
    val proto = com.squareup.protos.common.Money.Builder()
      .amount(7L)
      .currency_code(CurrencyCode.JPY)
      .build()
    assertEquals(proto, Money.launderMoney(proto, Money(1, Currency.GBP)))
    assertEquals(null, Money.launderMoney(null, null))

    val laundered = Money.launderMoney(null, Money(99, null))
    assertEquals(99L, laundered.amount)
    assertEquals(CurrencyCode.USD, laundered.currency_code)
  }
}
