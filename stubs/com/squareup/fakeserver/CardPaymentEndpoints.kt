// Part of the back-end stand-in: payments by card typed in by hand. The server's key for cards
// (the account status's store-and-forward key: an RSA key in a self-signed X.509 certificate made
// when the server starts, its private half kept here) and the authorisation of a keyed card tender
// sent with `/1.0/bills/add-tenders` (BillCreationEndpoints): the card is decrypted (JWE, RSA1_5
// with A128CBC-HS256 and raw DEFLATE, as the app encrypts it), a number that fails the Luhn check
// or an expiry in the past is refused, and an authorised tender carries the card's brand, last
// four digits and an authorisation code. A gift card's number (GiftCardEndpoints) is refused unless
// the paying account knows the card and it holds the amount, which is taken from it. Every card
// kept is listed by `cards`.
// A card given a credit limit (`setLimit`) is declined for insufficient funds once a charge would
// take it over what is left of the limit. A card on file (`storeCard`, kept for a customer of the
// customers stand-in, RolodexEndpoints) is charged by its instrument token with the customer's
// contact token, and authorised like a typed card; an unknown card or another customer's is refused.
// A chip card read by the reader stand-in (its reader data in the clear, "number=YYMM") is checked
// and authorised like a typed card; an authorised tender's EMV section carries the issuer's response
// code for the card, "00" (approved), in the clear.
package com.squareup.fakeserver

import com.squareup.protos.client.bills.AddTender
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bills.Tender
import com.squareup.server.account.status.StoreAndForwardKey
import okio.ByteString.Companion.encodeUtf8
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.zip.Inflater
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CardPaymentEndpoints : Endpoints {
  class Store(private val giftCards: (String) -> GiftCardEndpoints.Store) {
    private val keyPair: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val validUntil = Instant.now().plus(365, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS)
    private val cards = mutableListOf<CardData.KeyedCard>()
    /** The cards on file by instrument token: the customer's contact token and the card. */
    private val storedCards = HashMap<String, Pair<String, CardData.KeyedCard>>()

    /** The key the app encrypts keyed cards with, valid for a year. */
    val key: StoreAndForwardKey = StoreAndForwardKey.Builder()
      .bletchley_key_id("fake-server-key-1")
      .expiration(validUntil.toString())
      .raw_certificate(Base64.getEncoder().encodeToString(certificate()))
      .build()

    /** The cards authorised so far, typed in or on file. */
    @Synchronized fun cards(): List<CardData.KeyedCard> = cards.toList()

    /** Keeps [card] on file for the customer [contactToken]; answers its new instrument token. */
    @Synchronized fun storeCard(contactToken: String, card: CardData.KeyedCard): String =
      "instrument-${storedCards.size + 1}".also { storedCards[it] = contactToken to card }

    /**
     * The tender of [add] authorised: a keyed card's or a card on file's number and expiry are read
     * and checked (null when refused; the card is kept only when authorised), a gift card's against
     * [account]'s cards; any other tender passes unchanged.
     */
    @Synchronized
    fun authorize(account: String, add: AddTender): Tender? {
      val giftCards = giftCards(account)
      val tender = add.tender
      val stored = add.payment_instrument?.stored_instrument
      val card = if (stored != null) {
        val (owner, onFile) = storedCards[stored.instrument_token] ?: return null
        if (owner != stored.contact_token) return null
        onFile
      } else {
        val data = add.payment_instrument?.card_data
        val encrypted = data?.encrypted_keyed_card?.encrypted_keyed_card_data
        val read = (data?.r12_card?.encrypted_reader_data ?: data?.r6_card?.encrypted_reader_data)?.utf8()
        when {
          encrypted != null -> CardData.KeyedCard.ADAPTER.decode(decrypt(encrypted.toByteArray()))
          read != null -> readerCard(read) ?: return null
          else -> return tender
        }
      }
      val number = card.card_number.orEmpty()
      val expiry = card.expiry?.let {
        runCatching { YearMonth.of(2000 + it.year!!.toInt() % 100, it.month!!.toInt()) }.getOrNull()
      }
      if (!luhn(number) || expiry == null || expiry.isBefore(YearMonth.now(ZoneOffset.UTC))) return null
      if (giftCards.isGiftCard(number) && !giftCards.redeem(number, tender.amounts?.total_money)) return null
      if (!withinLimit(number, tender.amounts?.total_money?.amount ?: 0L)) return null
      cards += card
      val cardTender = tender.method?.card_tender ?: CardTender.Builder().build()
      val details = (cardTender.card?.newBuilder() ?: CardTender.Card.Builder())
        .brand(if (giftCards.isGiftCard(number)) CardTender.Card.Brand.SQUARE_GIFT_CARD_V2 else brand(number))
        .pan_suffix(number.takeLast(4))
        .build()
      return tender.newBuilder()
        .method((tender.method?.newBuilder() ?: Tender.Method.Builder()).card_tender(
          cardTender.newBuilder()
            .card(details)
            .emv(cardTender.emv?.newBuilder()?.read_only_encrypted_emv_data("00".encodeUtf8())?.build())
            .read_only_authorization(
              CardTender.Authorization.Builder()
                .authorized_money(tender.amounts?.total_money)
                .authorization_code("A%05d".format(cards.size))
                .build()
            )
            .build()
        ).build())
        .build()
    }

    /** A chip card as the reader stand-in reads it, in the clear: "number=YYMM". */
    private fun readerCard(read: String): CardData.KeyedCard? {
      val (number, expiry) = read.split('=').takeIf { it.size == 2 && it[1].length == 4 } ?: return null
      val yearMonth = CardData.KeyedCard.Expiry.Builder().year(expiry.take(2)).month(expiry.drop(2)).build()
      return CardData.KeyedCard.Builder().card_number(number).expiry(yearMonth).build()
    }

    /** A self-signed X.509 (version 1) certificate of the key pair, in DER. */
    private fun certificate(): ByteArray {
      val sha256WithRsa = der(0x30, der(0x06, byteArrayOf(0x2a, 0x86.toByte(), 0x48, 0x86.toByte(), 0xf7.toByte(), 0x0d, 0x01, 0x01, 0x0b)), byteArrayOf(0x05, 0x00))
      val name = der(0x30, der(0x31, der(0x30, der(0x06, byteArrayOf(0x55, 0x04, 0x03)), der(0x0c, "fake server".toByteArray()))))
      val time = DateTimeFormatter.ofPattern("yyMMddHHmmss'Z'").withZone(ZoneOffset.UTC)
      val validity = der(0x30, der(0x17, time.format(Instant.now().minus(1, ChronoUnit.DAYS)).toByteArray()), der(0x17, time.format(validUntil).toByteArray()))
      val tbs = der(0x30, der(0x02, BigInteger.ONE.toByteArray()), sha256WithRsa, name, validity, name, keyPair.public.encoded)
      val signature = Signature.getInstance("SHA256withRSA").apply { initSign(keyPair.private); update(tbs) }.sign()
      return der(0x30, tbs, sha256WithRsa, der(0x03, byteArrayOf(0) + signature))
    }

    /** The credit left on each card given a limit, in cents, by number. */
    private val creditLeft = HashMap<String, Long>()

    /** Gives the card [number] a credit limit of [cents]. */
    @Synchronized fun setLimit(number: String, cents: Long) {
      creditLeft[number] = cents
    }

    /** False (insufficient funds) when [cents] is more than the card's credit left, else takes it. */
    private fun withinLimit(number: String, cents: Long): Boolean {
      val left = creditLeft[number] ?: return true
      if (cents > left) return false
      creditLeft[number] = left - cents
      return true
    }

    /** The plaintext of a compact JWE the app made with [key]; its tag is checked first. */
    private fun decrypt(jwe: ByteArray): ByteArray {
      val parts = String(jwe, Charsets.US_ASCII).split('.')
      val decoder = Base64.getUrlDecoder()
      val (encryptedKey, iv, ciphertext, tag) = parts.drop(1).map { decoder.decode(it) }
      val contentKey = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keyPair.private) }
        .doFinal(encryptedKey)
      val header = parts[0].toByteArray(Charsets.US_ASCII)
      val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(contentKey, 0, 16, "HmacSHA256")) }
        .doFinal(header + iv + ciphertext + BigInteger.valueOf(header.size * 8L).toByteArray().let { ByteArray(8 - it.size) + it })
      require(MessageDigest.isEqual(mac.copyOf(16), tag)) { "The card's encryption does not check out." }
      val deflated = Cipher.getInstance("AES/CBC/PKCS5Padding")
        .apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(contentKey, 16, 16, "AES"), IvParameterSpec(iv)) }
        .doFinal(ciphertext)
      val inflater = Inflater(true).apply { setInput(deflated) }
      val out = ByteArrayOutputStream()
      val buffer = ByteArray(1024)
      while (!inflater.finished()) {
        val n = inflater.inflate(buffer)
        if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
        out.write(buffer, 0, n)
      }
      return out.toByteArray()
    }
  }

  fun store(server: FakeServer): Store = server.state { Store { GiftCardEndpoints.store(server, it) } }

  /** A DER value of [tag] holding [contents] one after another. */
  private fun der(tag: Int, vararg contents: ByteArray): ByteArray {
    val body = contents.fold(ByteArray(0)) { all, part -> all + part }
    val length = if (body.size < 128) byteArrayOf(body.size.toByte()) else {
      val bytes = BigInteger.valueOf(body.size.toLong()).toByteArray().dropWhile { it == 0.toByte() }.toByteArray()
      byteArrayOf((0x80 or bytes.size).toByte()) + bytes
    }
    return byteArrayOf(tag.toByte()) + length + body
  }

  private fun luhn(number: String): Boolean =
    number.length in 12..19 && number.all { it.isDigit() } &&
      number.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
      }.sum() % 10 == 0

  internal fun brand(number: String): CardTender.Card.Brand = when {
    number.startsWith("4") -> CardTender.Card.Brand.VISA
    number.take(2).toInt() in 51..55 -> CardTender.Card.Brand.MASTERCARD
    number.startsWith("34") || number.startsWith("37") -> CardTender.Card.Brand.AMERICAN_EXPRESS
    number.startsWith("6011") || number.startsWith("65") -> CardTender.Card.Brand.DISCOVER
    else -> CardTender.Card.Brand.UNKNOWN_BRAND
  }

  // The key goes out with the account status; the cards come with the bill's tenders.
  override fun install(server: FakeServer) = Unit
}
