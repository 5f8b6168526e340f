/*
 * Tests the Order message's ADAPTER against protobuf bytes. A full order must encode and decode to
 * an equal order. Hand-written bytes, with fields out of order and values this build does not
 * know, must decode and re-encode without loss. Redact must clear the redacted fields and the
 * unknown fields while keeping the rest.
 */
package pelvirix.com.squareup.orders.model

import com.squareup.order.models.kmp.toOrder
import com.squareup.order.models.kmp.toOrderBytes
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pelvirix.com.squareup.protos.connect.v2.common.Currency
import pelvirix.com.squareup.protos.connect.v2.common.Money
import pelvirix.com.squareup.protos.connect.v2.resources.Tender

class OrderAdapterTest {
  private fun usd(cents: Long) = Money(cents, Currency.USD)

  /**
   * The fixture reaches nested messages (line items, a modifier, a tender with card details), map
   * fields, enums and a negative number, so one round trip covers each of these kinds of field.
   */
  private val order = Order(
    id = "order-1",
    location_id = "loc-9",
    state = Order.State.OPEN,
    version = 3,
    ticket_name = "Table 4",
    total_money = usd(1_250),
    metadata = mapOf("source" to "register"),
    line_items = listOf(
      Order.LineItem(
        uid = "li-1",
        name = "Coffee",
        quantity = "2",
        item_type = Order.LineItem.ItemType.ITEM,
        base_price_money = usd(500),
        catalog_object_version = -1L,
        modifiers = listOf(Order.LineItem.Modifier(uid = "m-1", name = "Oat milk")),
        metadata = mapOf("note" to "hot"),
      ),
      Order.LineItem(uid = "li-2", name = "Bagel", quantity = "1", base_price_money = usd(250)),
    ),
    tenders = listOf(
      Tender(
        id = "t-1",
        amount_money = usd(1_250),
        type = Tender.Type.CARD,
        card_details = Tender.CardDetails(entry_method = Tender.CardDetails.EntryMethod.EMV),
      )
    ),
  )

  @Test fun orderWithLineItemsRoundTripsThroughItsAdapter() {
    val bytes = Order.ADAPTER.encode(order)

    // The adapter computes the size apart from writing the bytes, so the two must agree.
    assertEquals(bytes.size, Order.ADAPTER.encodedSize(order))
    val decoded = Order.ADAPTER.decode(bytes)
    // Equality compares every field, unknownFields included, so this fails if any value is lost or
    // changed.
    assertEquals(order, decoded)
    assertEquals("Oat milk", decoded.line_items[0].modifiers.single().name)
    // A negative number has to come back unchanged, not dropped or turned positive.
    assertEquals(-1L, decoded.line_items[0].catalog_object_version)
    assertEquals(Tender.CardDetails.EntryMethod.EMV, decoded.tenders.single().card_details!!.entry_method)
    // The same bytes through the project's OrderBytes wrapper.
    assertEquals(order, order.toOrderBytes().toOrder())
  }

  @Test fun bytesFromAnotherEncoderDecodeAndUnknownFieldsSurvive() {
    // A line item as another encoder might write it: name (8) before uid (1), a nested Money
    // (10), an item_type number this build doesn't know (26 = 77) and a field it has no tag for
    // (99, a string).
    val lineItem = Buffer()
      .write("4205426167656c".decodeHex())   // 8: "Bagel"
      .write("0a046c692d32".decodeHex())     // 1: "li-2"
      .write("5205".decodeHex())             // 10: Money, 5 bytes
      .write("08fa01".decodeHex())           //   1: 250
      .write("1048".decodeHex())             //   2: 72 (USD is 840 here, so unknown)
      .write("d0014d".decodeHex())           // 26: 77
      .write("9a060378797a".decodeHex())     // 99: "xyz"
      .readByteString()
    val bytes = Buffer()
      .write("0a076f726465722d31".decodeHex()) // 1: "order-1"
      .write("32".decodeHex()).writeByte(lineItem.size).write(lineItem) // 6: line item
      .readByteString()

    val decoded = Order.ADAPTER.decode(bytes)
    val item = decoded.line_items.single()
    assertEquals("order-1", decoded.id)
    assertEquals("Bagel", item.name)
    assertEquals("li-2", item.uid)
    assertEquals(250L, item.base_price_money!!.amount)
    // Currency number 72 has no constant, so decoding gives null instead of failing, while the
    // Money's amount is still read.
    assertNull(item.base_price_money!!.currency)
    // The same holds for item_type 77: it decodes to null, and the value stays among the unknown
    // fields.
    assertNull(item.item_type)
    assertTrue(item.unknownFields.size > 0)

    // Encoding again keeps what the decoder didn't know, so a second decode is equal.
    val again = Order.ADAPTER.decode(Order.ADAPTER.encode(decoded))
    assertEquals(decoded, again)
    assertEquals(item.unknownFields, again.line_items.single().unknownFields)
    // The item's unknown fields start with the three bytes of item_type 77, followed by field 99
    // exactly as it was read.
    assertEquals("9a060378797a".decodeHex(), again.line_items.single().unknownFields.substring(3))
  }

  @Test fun redactClearsRedactedFieldsAndUnknownFields() {
    // Bytes for a field appended after a whole encoded message are read as one more field of that
    // same message, so this order gets unknown field 99.
    val withUnknown = Order.ADAPTER.decode(
      Buffer().write(Order.ADAPTER.encodeByteString(order)).write("9a060378797a".decodeHex()).readByteString()
    )

    val redacted = Order.ADAPTER.redact(withUnknown)

    assertNull(redacted.ticket_name)
    // A redacted map field comes back empty, not null.
    assertEquals(emptyMap<String, String>(), redacted.metadata)
    assertEquals(ByteString.EMPTY, redacted.unknownFields)
    assertEquals("order-1", redacted.id)
    // Fields not marked redacted, including the nested line items and their names, come through
    // unchanged.
    assertEquals(order.line_items.map { it.name }, redacted.line_items.map { it.name })
  }
}
