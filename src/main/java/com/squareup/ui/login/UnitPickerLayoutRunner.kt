/*
 * Shows the units of the currently selected merchant as a list sorted by display name, and sends
 * the tapped unit's token or a back action to the rendering's event handler. The constructor looks
 * up views once and attaches the adapter. Each showRendering call rebinds the listeners to the
 * newest rendering and replaces the adapter's list, which triggers a redraw. The companion object
 * binds this runner to the PickUnitRendering key, its layout and the right stable action bar spot.
 */
package com.squareup.ui.login

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import com.squareup.container.spot.Spots
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.protos.register.api.Unit
import com.squareup.ui.account.view.LineRow
import com.squareup.ui.login.AuthenticatorEvent.GoBack
import com.squareup.ui.login.AuthenticatorEvent.SelectUnit
import com.squareup.ui.login.AuthenticatorScreenRendering.PickUnitRendering
import com.squareup.ui.login.impl.R
import com.squareup.util.findById
import com.squareup.util.onDetach
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import kotlin.properties.Delegates

class UnitPickerLayoutRunner(
  private val view: View
) : LayoutRunner<PickUnitRendering> {

  private val actionBar = view.findById<ActionBarView>(R.id.stable_action_bar).presenter
  private val container = view.findById<ListView>(R.id.row_container)
  internal val adapter = UnitAdapter()

  init {
    (view.findById<MessageView>(R.id.title)).setText(com.squareup.ui.login.R.string.select_a_location)
    (view.findById<MessageView>(com.squareup.marin.R.id.subtitle)).setText(
        com.squareup.ui.login.R.string.select_a_location_subtext
    )
    container.adapter = adapter
    // Clears the adapter on detach so the ListView no longer holds a reference to it.
    view.onDetach { container.adapter = null }
  }

  override fun showRendering(
    rendering: PickUnitRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // Listeners are set again on every rendering so events reach the current rendering's onEvent
    // rather than an earlier one; position indexes the list assigned to adapter.units at the end
    // of this call.
    container.setOnItemClickListener { _, _, position, _ ->
      rendering.onEvent(SelectUnit(adapter.units[position].unit_token))
    }

    actionBar.setConfig(
        MarinActionBar.Config.Builder()
            .showUpButton {
              rendering.onEvent(GoBack)
            }
            .build()
    )

    view.setBackHandler {
      rendering.onEvent(GoBack)
    }

    // A merchant token with no entry in the map gives an empty list, so the picker shows no rows
    // instead of failing.
    adapter.units = rendering.data.unitsAndMerchants.merchantTokenToUnitList[rendering.data.merchantToken]
        .orEmpty()
        .sortedBy { it.unit_display_name }
  }

  class UnitAdapter : BaseAdapter() {

    /**
     * Every assignment, even of an equal list, tells the ListView to redraw.
     */
    var units: List<Unit> by Delegates.observable(listOf()) { _, _, _ ->
      notifyDataSetChanged()
    }

    override fun getView(
      position: Int,
      convertView: View?,
      parent: ViewGroup
    ): View {
      // Reuses a recycled row when one is passed in; otherwise builds a new row with a visible
      // chevron.
      val row = (convertView as LineRow?
          ?: LineRow.Builder(parent.context)
              .setChevronVisibility(ChevronVisibility.VISIBLE)
              .build())
      row.setTitle(getItem(position).unit_display_name)
      return row
    }

    override fun getCount() = units.size
    /**
     * The position doubles as the item id, so ids change whenever the list is reordered or
     * replaced.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    override fun getItem(position: Int) = units[position]
  }

  companion object Binding : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      PickUnitRendering::class.asLegacyScreenKey(),
      R.layout.unit_picker_view,
      ScreenHint(spot = Spots.RIGHT_STABLE_ACTION_BAR),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::UnitPickerLayoutRunner, viewEnvironment)
      }
  )
}
