package com.squareup.address.workflow

import android.content.Context
import android.widget.ArrayAdapter
import com.squareup.server.address.PostalLocation
import com.squareup.address.R as addressR
import com.squareup.noho.R as nohoR

/**
 * [ArrayAdapter] which uses [CityLocation], a variation of [PostalLocation], in order to fill
 * in "Other..." as a fake location
 */
class PostalLocationAdapter(
  context: Context,
  locations: List<PostalLocation>
) : ArrayAdapter<PostalLocationAdapter.CityLocation>(
    context,
    nohoR.layout.noho_spinner_item
) {
  companion object {
    const val OTHER_ID = -1L
  }

  private val otherLocation =
    PostalLocation(context.getString(addressR.string.postal_other), "", false)

  init {
    setDropDownViewResource(nohoR.layout.noho_simple_list_item)

    // Other is always appended last, so it is the final item even when locations is empty.
    addAll((locations + otherLocation).map { CityLocation(it) })
  }

  override fun getItemId(position: Int): Long {
    val cityLocation = getItem(position)
    // The Other entry gets a fixed id; others use their position, which is never negative, so ids
    // never collide.
    return if (cityLocation?.location == otherLocation) {
      OTHER_ID
    } else {
      position.toLong()
    }
  }

  /**
   * Wrapper to allow for "Other..." City option, overriding the toString of the PostalLocation
   */
  data class CityLocation(val location: PostalLocation) {
    /**
     * Spinners show toString, so each item is labelled by its city.
     */
    override fun toString(): String {
      return location.city
    }
  }
}
