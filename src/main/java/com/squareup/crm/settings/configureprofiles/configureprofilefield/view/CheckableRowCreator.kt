/*
 * Builds one NohoCheckableRow per recycler row from the creator context, each set to the check
 * type fixed at construction.
 */
package com.squareup.crm.settings.configureprofiles.configureprofilefield.view

import com.squareup.cycler.Recycler
import com.squareup.noho.CheckType
import com.squareup.noho.NohoCheckableRow

class CheckableRowCreator(
  private val type: CheckType
) : Function1<Recycler.CreatorContext, NohoCheckableRow> {
  override fun invoke(context: Recycler.CreatorContext): NohoCheckableRow {
    // The qualified this reads the creator's type, not the row's own type property.
    return NohoCheckableRow(context.context).apply { this.type = this@CheckableRowCreator.type }
  }
}
