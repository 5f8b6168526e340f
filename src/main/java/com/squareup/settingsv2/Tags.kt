package com.squareup.settingsv2

import android.content.res.Resources
import com.squareup.CountryCode

/** The words settings search finds an entry by. */
sealed interface Tags {
  /** The tags for a merchant in [country]. */
  fun tags(
    resources: Resources,
    country: CountryCode?
  ): List<String>
}

/** The same tags in every country. */
data class FixedTags(val tags: List<String>) : Tags {
  override fun tags(
    resources: Resources,
    country: CountryCode?
  ): List<String> = tags
}

/**
 * Tags from string-array resources: [commonTags] everywhere, and each country's own array for
 * merchants in that country.
 */
data class LocalizedTags(
  val commonTags: Int? = null,
  val usTags: Int? = null,
  val caTags: Int? = null,
  val gbTags: Int? = null,
  val auTags: Int? = null,
  val jpTags: Int? = null,
  val ieTags: Int? = null,
  val frTags: Int? = null,
  val esTags: Int? = null
) : Tags {
  override fun tags(
    resources: Resources,
    country: CountryCode?
  ): List<String> {
    val countryTags = when (country) {
      CountryCode.US -> usTags
      CountryCode.CA -> caTags
      CountryCode.GB -> gbTags
      CountryCode.AU -> auTags
      CountryCode.JP -> jpTags
      CountryCode.IE -> ieTags
      CountryCode.FR -> frTags
      CountryCode.ES -> esTags
      else -> null
    }
    return listOfNotNull(commonTags, countryTags).flatMap { resources.getStringArray(it).asList() }
  }
}
