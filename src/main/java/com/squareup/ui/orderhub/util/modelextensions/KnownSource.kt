package com.squareup.ui.orderhub.util.modelextensions

import com.squareup.sdk.orders.api.models.Source
import com.squareup.vectoricons.R

/**
 * Order sources that have their own icon. Sources are matched by normalized name; any source
 * that is not listed here maps to [OTHER].
 */
enum class KnownSource(val iconRes: Int) {
  CAVIAR(R.drawable.brands_caviar_24),
  CHECKOUTLINK(R.drawable.ui_link_16),
  DELIVEROO(R.drawable.brands_deliveroo_24),
  DOORDASH(R.drawable.brands_doordash_24),
  INSTAGRAM(R.drawable.brands_instagram_24),
  JUSTEAT(R.drawable.brands_just_eat_24),
  OTHER(R.drawable.brands_square_24),
  POSTMATES(R.drawable.brands_postmates_24),
  SQUARE(R.drawable.brands_square_24),
  UBEREATS(R.drawable.brands_uber_eats_24),
  WEEBLY(R.drawable.brands_weebly_24);

  companion object {
    fun fromProtoSource(source: Source): KnownSource {
      // A source with a null name, or an unmatched name, falls back to OTHER.
      return lookup[source.name?.normalized] ?: OTHER
    }

    /**
     * Keys are each constant's normalized name, so they compare like with like against incoming
     * names. OTHER and SQUARE share an icon but are still separate keys.
     */
    private val lookup = values().associateBy { it.normalizedName }
  }

  private val normalizedName: String
    get() = name.normalized
}
