/*
 * Shows the business-name step of card ordering and wires its actions back to the rendering. Views
 * are looked up once when the runner is built for an inflated view, and each `showRendering` call
 * then rewrites the texts, the truncation icon, the bottom message and the click handlers from
 * that rendering. The companion binds the rendering's screen key to the layout, and gives
 * `LayoutRunnerCoordinator` the constructor so that rendered screens reach this runner.
 */
package com.squareup.balance.squarecard.order.businessname

import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.squareup.balance.core.utility.BusinessNameFormatter
import com.squareup.balance.squarecard.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoEditText
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.text.Spannables
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable

/**
 * The view lookups below run at construction, so the inflated layout must contain every one of
 * these ids.
 */
internal class CardOrderingBusinessNameLayoutRunner(val view: View) :
  LayoutRunner<CardOrderingBusinessNameRendering> {

  private val actionBar = NohoActionBar.findIn(view)
  private val businessNameInfo: NohoLabel = view.findViewById(R.id.order_square_card_fetching_business_info_message)
  private val accountOwnerNameRow: NohoEditText = view.findViewById(R.id.order_square_card_business_account_name_row)
  private val businessNameRow: NohoEditText = view.findViewById(R.id.order_square_card_business_name_row)
  private val continueButton: NohoButton = view.findViewById(R.id.order_square_card_business_name_continue_button)
  private val bottomMessage: NohoLabel = view.findViewById(R.id.order_square_card_business_name_bottom_message)
  private val context = view.context

  override fun showRendering(
    rendering: CardOrderingBusinessNameRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // Handlers are set again on every rendering, so back, continue and settings always call the
    // newest rendering's lambdas.
    view.setBackHandler { rendering.onBack() }
    configureActionBar(rendering)

    // show the account owner name
    accountOwnerNameRow.setText(rendering.ownerName)
    // show business name section
    val formattedBusinessName = rendering.formattedBusinessName
    businessNameRow.setText(formattedBusinessName.text)

    val showErrorTruncation = formattedBusinessName is BusinessNameFormatter.FormatResult.Truncated
    // A `Truncated` result shows a warning icon on the right and adds help text, while any other
    // result clears the icon and adds an empty string, so a reused view never keeps a stale icon.
    val truncationDesc = if (showErrorTruncation) {
      businessNameRow.setCompoundDrawablesWithIntrinsicBounds(
          /* left = */ null,
          /* top = */ null,
          /* right = */ view.context.getDrawable(R.drawable.warn_business_name_truncated),
          /* bottom = */ null
      )
      // This text fills the `truncated_section` placeholder of the bottom message below.
      context.getString(R.string.order_card_business_info_help_truncation)
    } else {
      // Remove the compound drawable icon.
      businessNameRow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
      ""
    }

    // linkify settings section
    val settingsSectionLinked =
      Spannables.span(
          context.getText(R.string.order_card_business_info_help_location),
          ForegroundColorSpan(
              ContextCompat.getColor(context, com.squareup.noho.R.color.noho_text_button_link_enabled)
          )
      )

    // construct the bottom message
    val messageWithSettingsSectionHelpText = Phrase
        .from(view, R.string.order_card_business_info_name_update)
        .put("settings_section", settingsSectionLinked)
        .put("truncated_section", truncationDesc)
        .format()

    // The template must contain both `settings_section` and `truncated_section`, and the link
    // colour is only a `ForegroundColorSpan`, so the settings text is just coloured.
    bottomMessage.text = messageWithSettingsSectionHelpText
    // The whole label is clickable, not just the coloured part, and a tap anywhere opens business
    // settings.
    bottomMessage.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.openBusinessSettings()
      }
    })

    // show the top message
    businessNameInfo.text = rendering.topMessage.evaluate(context)
    continueButton.text = rendering.buttonLabel.evaluate(context)
    // Debounced listeners keep rapid repeated taps from firing the action more than once.
    continueButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onContinue()
      }
    })
  }

  private fun configureActionBar(rendering: CardOrderingBusinessNameRendering) {
    actionBar.apply {
      // Building from the current config keeps its other settings, and the up arrow calls the same
      // `onBack` as the system back handler.
      config = config.buildUpon()
          .apply {
            setTitle(rendering.toolbarTitle)
            setUpButton(UpIcon.BACK_ARROW) {
              rendering.onBack()
            }
          }
          .build()
    }
  }

  /**
   * The constructor reference lets the coordinator make a runner for each inflated view and pass
   * it screens as they arrive.
   */
  companion object : BasePosViewBuilder.LayoutBinding by
  BasePosViewBuilder.RealLayoutBinding(
      CardOrderingBusinessNameRendering::class.asLegacyScreenKey(),
      R.layout.order_square_card_business_name_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
        LayoutRunnerCoordinator(screens, ::CardOrderingBusinessNameLayoutRunner, viewEnvironment)
      }
  )
}
