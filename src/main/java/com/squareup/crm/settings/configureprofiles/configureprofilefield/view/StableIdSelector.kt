/*
 * Stable-id function for the recycler that returns each row's own stableId, so a row keeps its
 * identity across updates.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow

private object StableIdSelector : Function1<ConfigureProfileFieldScreenRow, Long> {
  override fun invoke(row: ConfigureProfileFieldScreenRow): Long {
    return row.stableId
  }
}
