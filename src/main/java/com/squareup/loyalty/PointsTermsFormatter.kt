package com.squareup.loyalty

import android.icu.text.PluralRules
import androidx.annotation.StringRes
import com.squareup.util.Res
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * Writes point counts in the words of the merchant's loyalty program: "10 Stars", "1 Star". The
 * patterns it fills name the count `{points}` and the program's word for points
 * `{points_terminology}`.
 */
class PointsTermsFormatter @Inject constructor(
  private val loyaltySettings: LoyaltySettings,
  private val res: Res,
  private val localeProvider: Provider<Locale>
) {
  /** Whether [points] takes the plural word in the current locale. */
  fun shouldUsePlural(points: Long): Boolean = shouldUsePlural(points, localeProvider.get())

  fun shouldUsePlural(points: Int): Boolean = shouldUsePlural(points.toLong())

  fun shouldUsePlural(points: Int, locale: Locale): Boolean = shouldUsePlural(points.toLong(), locale)

  fun shouldUsePlural(points: Long, locale: Locale): Boolean =
    PluralRules.forLocale(locale).select(points.toDouble()) != PluralRules.KEYWORD_ONE

  /** The program's word for [points] of them: singular or plural. */
  fun points(points: Long): String {
    val terms = loyaltySettings.pointsTerms()
    return if (shouldUsePlural(points)) terms.plural else terms.singular
  }

  /** The program's word for a count of [points]: singular or plural. */
  fun getTerm(points: Int): String = this.points(points.toLong())

  /** [points] as a number in the current locale: "1,250". */
  fun formatNumber(points: Long): String = formatNumber(points, localeProvider.get())

  fun formatNumber(points: Int): String = formatNumber(points.toLong())

  fun formatNumber(points: Long, locale: Locale): String =
    NumberFormat.getIntegerInstance(locale).format(points)

  fun formatNumber(points: Int, locale: Locale): String = formatNumber(points.toLong(), locale)

  /** [pattern] with the count and the word for it that the count takes. */
  fun formatPhrase(points: Long, @StringRes pattern: Int): String {
    val terms = loyaltySettings.pointsTerms()
    return res.phrase(pattern)
      .putOptional("points", formatNumber(points))
      .putOptional("points_terminology", if (shouldUsePlural(points)) terms.plural else terms.singular)
      .format()
      .toString()
  }

  fun formatPhrase(points: Int, @StringRes pattern: Int): String = formatPhrase(points.toLong(), pattern)

  /** [pattern] from [res] with the count and its word, both in [locale]. */
  fun formatPhrase(points: Long, @StringRes pattern: Int, res: Res, locale: Locale): String {
    val terms = loyaltySettings.pointsTerms()
    return res.phrase(pattern)
      .putOptional("points", formatNumber(points, locale))
      .putOptional("points_terminology", if (shouldUsePlural(points, locale)) terms.plural else terms.singular)
      .format()
      .toString()
  }

  fun formatPhrase(points: Int, @StringRes pattern: Int, res: Res, locale: Locale): String =
    formatPhrase(points.toLong(), pattern, res, locale)

  /** [pattern] with the program's plural word for points. */
  fun plural(@StringRes pattern: Int): String = plural(pattern, res)

  fun plural(@StringRes pattern: Int, res: Res): String =
    res.phrase(pattern)
      .putOptional("points_terminology", loyaltySettings.pointsTerms().plural)
      .format()
      .toString()

  /** The count followed by its word: "10 Stars". */
  fun pointsWithSuffix(points: Long, res: Res, locale: Locale): String {
    val terms = loyaltySettings.pointsTerms()
    val word = if (shouldUsePlural(points, locale)) terms.plural else terms.singular
    return res.phrase(R.string.loyalty_points_with_suffix)
      .put("points", formatNumber(points, locale))
      .put("points_terminology", word)
      .format()
      .toString()
  }

  fun pointsWithSuffix(points: Int, res: Res, locale: Locale): String =
    pointsWithSuffix(points.toLong(), res, locale)
}
