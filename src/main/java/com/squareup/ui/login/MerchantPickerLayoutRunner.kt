/*
 * Shows a list of merchants for the user to pick one, sorted by display name, under an action bar.
 * The companion binding ties the rendering type to the merchant picker layout and builds the
 * runner from the inflated view. The init block sets the title and subtitle text once and attaches
 * the adapter. Each showRendering call points the up button, back handler and row clicks at the
 * latest rendering's callbacks, then replaces the merchant list, which tells the adapter to
 * redraw.
 */
package com.squareup.ui.login

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import com.squareup.container.spot.Spots
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.protos.register.api.Unit
import com.squareup.ui.account.view.LineRow
import com.squareup.ui.login.AuthenticatorScreenRendering.PickMerchantRendering
import com.squareup.util.Views
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import kotlin.properties.Delegates

class MerchantPickerLayoutRunner(private val view: View) :
    LayoutRunner<PickMerchantRendering> {
	private val actionBar: ActionBarView =
		Views.findById(view, com.squareup.ui.login.impl.R.id.stable_action_bar)
	private val rowContainer =
		Views.findById<ListView>(view, com.squareup.ui.login.impl.R.id.row_container)

	private val adapter = MerchantAdapter()

	// Must be initialized before the adapter is attached, since the list view reads it right away.
	var merchants: List<Unit> by Delegates.observable(emptyList()) { _, _, _ ->
		adapter.notifyDataSetChanged()
	}

	init {
		val title = Views.findById<MessageView>(view, com.squareup.ui.login.impl.R.id.title)
		title.setText(R.string.select_a_business)

		val description = Views.findById<MessageView>(view, com.squareup.marin.R.id.subtitle)
		description.setText(R.string.select_a_business_subtext)

		rowContainer.adapter = adapter
	}

	override fun showRendering(
		rendering: PickMerchantRendering,
		viewEnvironment: ViewEnvironment
	) {
		actionBar.presenter.setConfig(
			MarinActionBar.Config.Builder()
				.showUpButton { rendering.onBackPressed() }
				.build()
		)

		// The click position indexes the same sorted list the adapter draws from, so it maps to
		// the row shown; for names ["B", "A"], sorted to ["A", "B"], tapping row 0 sends the token
		// of "A".
		rowContainer.onItemClickListener =
			AdapterView.OnItemClickListener { _, _, i, _ ->
				rendering.onMerchantSelected(merchants[i].merchant_token)
			}

		view.setBackHandler { rendering.onBackPressed() }

		// Setting the property fires notifyDataSetChanged through the observable delegate.
		merchants = rendering.unitsAndMerchants.merchants.sortedBy { it.merchant_display_name }
	}

	private inner class MerchantAdapter : BaseAdapter() {
		override fun getCount(): Int = merchants.size

		override fun getItem(position: Int): Unit = merchants[position]

		/**
		 * The ID is only the position, so it changes whenever the sort order moves a merchant.
		 */
		override fun getItemId(position: Int): Long = position.toLong()

		override fun getView(
			position: Int,
			convertView: View?,
			parent: ViewGroup
		): View {
			// A recycled view is reused only if it is a LineRow; otherwise a new row with a
			// visible chevron is built.
			val row = convertView as? LineRow ?: LineRow.Builder(parent.context)
				.setChevronVisibility(ChevronVisibility.VISIBLE)
				.build()

			// The title is set on every call so that a recycled row never keeps another merchant's
			// name.
			row.setTitle(getItem(position).merchant_display_name)
			return row
		}
	}

	companion object Binding : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.bindLayout(
		type = PickMerchantRendering::class,
		layoutId = com.squareup.ui.login.impl.R.layout.merchant_picker_view,
		hint = ScreenHint(
			spot = Spots.RIGHT_STABLE_ACTION_BAR
		),
		runnerConstructor = ::MerchantPickerLayoutRunner,
		inflater = InflaterDelegate.Real
	)
}
