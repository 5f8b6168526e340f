@file:JvmName("MoneyExtensions")

package com.squareup.money

import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money

/** A money of [amount] subunits (cents) of [currencyCode]. */
fun of(
  currencyCode: CurrencyCode,
  amount: Long
): Money = MoneyBuilder.of(amount, currencyCode)

/** A money of [amount] subunits (cents) of this currency. */
@JvmName("ofAmount")
fun CurrencyCode.of(amount: Long): Money = of(this, amount)

operator fun Money.plus(other: Money): Money = MoneyMath.sum(this, other)

operator fun Money.minus(other: Money): Money = MoneyMath.subtract(this, other)

/** Compares amounts; both moneys must share a currency. */
operator fun Money.compareTo(other: Money): Int = MoneyMath.COMPARATOR.compare(this, other)

fun Money.abs(): Money = if (MoneyMath.isNegative(this)) MoneyMath.negate(this) else this

val Money.isZero: Boolean
  get() = MoneyMath.isZero(this)

val Money.isPositive: Boolean
  @JvmName("isPositiveAmount")
  get() = MoneyMath.isPositive(this)

fun Money.isPositive(): Boolean = MoneyMath.isPositive(this)

/** True for null and for a zero amount. */
val Money?.isNullOrZero: Boolean
  get() = this == null || amount == null || amount == 0L

fun Money?.isNotNullOrZero(): Boolean = !isNullOrZero

/**
 * The money in [text], read as a count of subunits: every digit counts and everything else is
 * dropped, so "$12.34" is 1234 cents. Null when the text is null or holds no digits.
 */
fun extractMoney(
  text: CharSequence?,
  currencyCode: CurrencyCode
): Money? {
  if (text == null) return null
  val digits = text.filter { it in '0'..'9' }
  if (digits.isEmpty()) return null
  return MoneyBuilder.of(digits.toString().toLong(), currencyCode)
}

/** Like [MoneyExtractor.extractMoney], but text holding no amount throws. */
fun MoneyExtractor.requireMoney(text: CharSequence): Money =
  requireNotNull(extractMoney(text)) { "No amount in \"$text\"" }
