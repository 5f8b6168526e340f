/*
 * Shows the two-factor methods from a rendering as a tappable list and reports the user's choice
 * back through the rendering's event callback. The companion Binding ties the rendering type to
 * the sms_picker_view layout and creates one runner per view through LayoutRunnerCoordinator. The
 * constructor sets fixed title and subtitle text and attaches the adapter once. Each showRendering
 * call then rewires the up button, row clicks and back handler to the newest rendering before
 * replacing the list, whose observable setter tells the adapter to redraw.
 */
package com.squareup.ui.login

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import com.squareup.container.spot.Spots
import com.squareup.glyph.GlyphTypeface
import com.squareup.marin.widgets.ActionBarView
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.marin.widgets.MarinActionBar
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.ui.account.view.LineRow
import com.squareup.ui.login.impl.R
import com.squareup.util.Views
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import kotlin.properties.Delegates

class SmsPickerLayoutRunner(private val view: View) :
  LayoutRunner<AuthenticatorScreenRendering.PickTwoFactorVerificationMethodRendering> {

  companion object Binding : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    AuthenticatorScreenRendering.PickTwoFactorVerificationMethodRendering::class.asLegacyScreenKey(),
    R.layout.sms_picker_view,
    ScreenHint(spot = Spots.RIGHT_STABLE_ACTION_BAR),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::SmsPickerLayoutRunner, viewEnvironment)
    }
  )

  private val actionBar = Views.findById<ActionBarView>(view, R.id.stable_action_bar)
  private val title = Views.findById<MessageView>(view, R.id.title)
  private val subtitle = Views.findById<MessageView>(view, com.squareup.marin.R.id.subtitle)
  private val smsTwoFactorDetailsContainer = Views.findById<ListView>(view, R.id.row_container)

  // Refreshes the list whenever a new set of details is shown.
  private var smsTwoFactorDetails: List<TwoFactorDetails> by Delegates.observable(emptyList()) { _, _, _ ->
    adapter.notifyDataSetChanged()
  }

  /**
   * Declared after the observable list that calls it; this works because the observer runs only on
   * assignment, and the only assignment happens in showRendering after construction.
   */
  private val adapter = TwoFactorDetailsAdapter()

  init {
    title.setText(com.squareup.ui.login.R.string.two_factor_sms_picker_title)
    subtitle.setText(com.squareup.ui.login.R.string.two_factor_sms_picker_subtitle)
    smsTwoFactorDetailsContainer.adapter = adapter
  }

  override fun showRendering(
    rendering: AuthenticatorScreenRendering.PickTwoFactorVerificationMethodRendering,
    viewEnvironment: ViewEnvironment
  ) {
    actionBar.presenter.setConfig(
      MarinActionBar.Config.Builder()
        .setUpButtonGlyphNoText(GlyphTypeface.Glyph.BACK_ARROW, view.resources.getString(R.string.back))
        .showUpButton { rendering.onEvent(AuthenticatorEvent.GoBack) }
        .build()
    )

    // Reinstalled on each rendering so clicks reach the newest onEvent; position indexes the same
    // list the adapter reads, so a tapped row maps to the detail it shows, and the full list is
    // sent along with the pick.
    smsTwoFactorDetailsContainer.setOnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
      val selectedTwoFactorDetails = smsTwoFactorDetails[position]
      rendering.onEvent(
        AuthenticatorEvent.PromptToVerifySmsCode(
          rendering.data.allTwoFactorDetails,
          selectedTwoFactorDetails,
          TwoFactorVerificationEndpoint.LOGIN
        )
      )
    }

    // Assigning always fires notifyDataSetChanged, even when the new list equals the old one.
    smsTwoFactorDetails = rendering.data.allTwoFactorDetails

    view.setBackHandler {
      rendering.onEvent(AuthenticatorEvent.GoBack)
    }
  }

  private inner class TwoFactorDetailsAdapter : BaseAdapter() {
    override fun getCount() = smsTwoFactorDetails.size

    override fun getItem(position: Int) = smsTwoFactorDetails[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(
      position: Int,
      convertView: View?,
      parent: ViewGroup
    ): View {
      // Reuses a recycled view only when it is a LineRow; anything else, including null, gets a
      // new row with a visible chevron.
      val row = convertView as? LineRow
        ?: LineRow.Builder(parent.context)
          .setChevronVisibility(ChevronVisibility.VISIBLE)
          .build()

      row.setTitle(getItem(position).description)

      return row
    }
  }
}
