/*
 * A Cycler update callback that fills the recycler's data with the rows of the screen it was built
 * with.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfileFieldScreenRow
import com.squareup.cycler.Update
import com.squareup.cycler.toDataSource

internal class ConfigureProfileFieldRowsUpdate(
  private val screen: ConfigureProfileFieldScreen
) : (Update<ConfigureProfileFieldScreenRow>) -> Unit {
  override fun invoke(spec: Update<ConfigureProfileFieldScreenRow>) {
    // Replaces the data source with screenRows, so an empty list shows no rows.
    spec.data = screen.screenRows.toDataSource()
  }
}
