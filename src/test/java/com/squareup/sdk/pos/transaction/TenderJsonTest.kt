package com.squareup.sdk.pos.transaction

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Test

/** A tender goes to JSON and back through the generated adapters, its missing parts as null. */
class TenderJsonTest {
  @Suppress("UNCHECKED_CAST")
  private val gson = GsonBuilder().registerTypeAdapterFactory(object : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? = when (type.rawType) {
      Money::class.java -> `$AutoValue_Money`.GsonTypeAdapter(gson)
      DateTime::class.java -> `$AutoValue_DateTime`.GsonTypeAdapter(gson)
      Tender::class.java -> `$AutoValue_Tender`.GsonTypeAdapter(gson)
      else -> null
    } as TypeAdapter<T>?
  }).create()

  @Test fun aTenderReadsBackEqual() {
    val money = AutoValue_Money(150, CurrencyCode.USD)
    val tender = `$$AutoValue_Tender`.Builder().clientId("t1")
      .createdAt(AutoValue_DateTime("2026-12-18T10:00:00Z")).totalMoney(money)
      .tipMoney(AutoValue_Money(0, CurrencyCode.USD)).type(Tender.Type.OTHER).build()
    val json = gson.toJson(tender, Tender::class.java)

    assertEquals(tender, gson.fromJson(json, Tender::class.java))
    val unordered = """{"currencyCode":"USD","x":[1],"amount":150}"""
    assertEquals(money, gson.fromJson(unordered, Money::class.java))
  }
}
