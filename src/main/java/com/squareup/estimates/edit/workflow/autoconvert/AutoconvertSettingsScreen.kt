/*
 * Shows the estimate autoconvert settings as a Mosaic view and reports the user's choices through
 * the screen's callbacks. The binding creates one Root view, connects it to the POS back-handler
 * dispatcher, and runs mosaicUpdate again for each screen it receives while the view is attached.
 * mosaicUpdate reads only the current screen's fields, so each row's checked state is set again
 * from screen.mode on every update. Taps become new modes through onModeChanged, and back
 * navigation goes through onBack.
 */
package com.squareup.estimates.edit.workflow.autoconvert

import android.text.method.LinkMovementMethod
import androidx.appcompat.view.ContextThemeWrapper
import com.squareup.estimates.edit.impl.R
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.label
import com.squareup.mosaic.components.nohoActionBar
import com.squareup.mosaic.components.row
import com.squareup.noho.CheckType
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.pos.backhandler.PosBackHandlerDispatcherKey
import com.squareup.pos.backhandler.hookIntoPosBackHandlerDispatcher
import com.squareup.protos.client.estimate.Estimate
import com.squareup.ui.LinkSpan
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.ui.mosaic.core.text
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.mosaic.MosaicBindingContext
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * The mode decides which rows appear and which are checked. disableConvertAndSend makes the switch
 * fall back to CONVERT_TO_DRAFT and disables the send radio row. The two show flags only choose
 * the text and its styling.
 */
data class AutoconvertSettingsScreen(
  val mode: Estimate.AutoconvertMode,
  val disableConvertAndSend: Boolean,
  val showUseEstimateDeliveryMethodText: Boolean,
  val showLimitedTrial: Boolean,
  val onModeChanged: (Estimate.AutoconvertMode) -> Unit,
  val onBack: () -> Unit
) : LayerRendering

val AutoconvertSettingsBinding =
  BasePosViewBuilder.bindViewBuilder(
    AutoconvertSettingsScreen::class.asLegacyScreenKey(),
    ScreenHint()
  ) { screens, context, container, viewEnvironment ->

    val root =
      Root(
        ContextThemeWrapper(context, com.squareup.noho.R.style.Theme_Noho),
        locals = Locals.EMPTY.withEntry(MarketContext.BASE)
      ).apply {
        id = com.squareup.workflow.pos.mosaic.R.id.mosaic_binding_root
      }
    // Connects root to the dispatcher from the view environment, and mosaicUpdate points
    // backHandler at screen.onBack on each update.
    hookIntoPosBackHandlerDispatcher(
      root,
      viewEnvironment[PosBackHandlerDispatcherKey]
    )
    // The subscription is disposed when root detaches, so screens that arrive after the view has
    // left the window are not rendered.
    root.disposeOnDetach {
      screens.subscribe {
        // The cast holds because the binding is registered under the AutoconvertSettingsScreen
        // key.
        root.update { MosaicBindingContext(root, this).mosaicUpdate(it.data as AutoconvertSettingsScreen, viewEnvironment) }
      }
    }
    return@bindViewBuilder root
  }

/**
 * Rebuilds the whole blueprint from one screen: an action bar, a master switch, two radio rows
 * when autoconvert is on, and a helper label with a link.
 */
private val mosaicUpdate: MosaicBindingContext.(
  AutoconvertSettingsScreen, ViewEnvironment
) -> Unit = { screen, _ ->
  backHandler = { screen.onBack() }
  blueprint {
    vertical {
      nohoActionBar {
        setTitle(string(R.string.automatically_convert))
        setUpButton(UpIcon.BACK_ARROW, screen.onBack)
      }

      inset(
        horizontalInset = dimen(com.squareup.noho.R.dimen.noho_gutter_sheet_horizontal),
        verticalInset = dimen(com.squareup.noho.R.dimen.noho_gap_8)
      ) {
        vertical {

          row {
            checkType = CheckType.SWITCH
            onClick {
              // A click flips the row's own check, and that change is what triggers
              // onCheckedChange below.
              with(this as NohoCheckableRow) { isChecked = !isChecked }
            }
            // The switch is on for any mode other than DO_NOT_CONVERT, for example
            // CONVERT_TO_DRAFT.
            checked = screen.mode != Estimate.AutoconvertMode.DO_NOT_CONVERT
            onCheckedChange = { checked ->
              val newMode = when {
                !checked -> Estimate.AutoconvertMode.DO_NOT_CONVERT
                screen.disableConvertAndSend -> Estimate.AutoconvertMode.CONVERT_TO_DRAFT
                else -> Estimate.AutoconvertMode.CONVERT_AND_SEND
              }
              screen.onModeChanged(newMode)
            }
            // During the limited trial, the trial title takes the label slot and the toggle text
            // moves into the description.
            if (screen.showLimitedTrial) {
              label = string(com.squareup.features.invoices.widgets.R.string.limited_time_trial_title)
              description = string(R.string.automatically_convert_toggle_label)
            } else {
              label = string(R.string.automatically_convert_toggle_label)
              description = null
            }
            custom {
              if (screen.showLimitedTrial) {
                labelAppearanceId =
                  com.squareup.features.invoices.widgets.R.style.TextAppearance_Invoices_LimitedTrial_Black
                descriptionAppearanceId = com.squareup.noho.R.style.TextAppearance_Widget_Noho_Row_Label
              } else {
                labelAppearanceId = com.squareup.noho.R.style.TextAppearance_Widget_Noho_Row_Label
              }
            }
          }
          horizontalHairline()

          // The two radio choices are listed only while autoconvert is on, and exactly one of them
          // matches screen.mode.
          if (screen.mode != Estimate.AutoconvertMode.DO_NOT_CONVERT) {
            row {
              checkType = CheckType.RADIO
              onClick {
                with(this as NohoCheckableRow) { isChecked = !isChecked }
              }
              checked = screen.mode == Estimate.AutoconvertMode.CONVERT_AND_SEND
              // A tap here is ignored while disableConvertAndSend is true, so CONVERT_AND_SEND is
              // never reported in that case.
              onCheckedChange = {
                if (!screen.disableConvertAndSend) {
                  screen.onModeChanged(Estimate.AutoconvertMode.CONVERT_AND_SEND)
                }
              }
              label = string(R.string.automatically_convert_send_invoice_label)
              description = string(R.string.automatically_convert_send_invoice_description)
              customOnce {
                isEnabled = !screen.disableConvertAndSend
              }
            }
            horizontalHairline()
            row {
              checkType = CheckType.RADIO
              onClick {
                with(this as NohoCheckableRow) { isChecked = !isChecked }
              }
              checked = screen.mode == Estimate.AutoconvertMode.CONVERT_TO_DRAFT
              // Choosing draft is always allowed and reports CONVERT_TO_DRAFT.
              onCheckedChange = {
                screen.onModeChanged(Estimate.AutoconvertMode.CONVERT_TO_DRAFT)
              }
              label = string(R.string.automatically_convert_save_invoice_label)
              description = string(R.string.automatically_convert_save_invoice_description)
            }
            horizontalHairline()
          }
          inset(
            verticalInset = dimen(com.squareup.noho.R.dimen.noho_gap_8)
          ) {
            // The label builds its helper text with LinkSpan. The learn_more placeholder in the
            // chosen message becomes the clickable "learn more" text tied to the help URL
            // resource.
            label {
              custom {
                // LinkMovementMethod is needed for the clickable spans in the text to respond to
                // taps.
                movementMethod = LinkMovementMethod.getInstance()

                // The delivery-method wording is used when the matching feature flag is on, as
                // passed through the screen.
                val messageResource = if (screen.showUseEstimateDeliveryMethodText) {
                  R.string.automatically_convert_helper_message_estimate_delivery
                } else {
                  R.string.automatically_convert_helper_message
                }

                // The text is set on the label model, not directly on the view.
                this@label.text = this@label.text(
                  LinkSpan.Builder(context)
                    .pattern(messageResource, "learn_more")
                    .url(R.string.automatically_convert_helper_text_url)
                    .clickableText(com.squareup.common.strings.R.string.learn_more_lowercase_more)
                    .asCharSequence()
                )
              }
              type = NohoLabel.Type.BODY_2
            }
          }
        }
      }
    }
  }
}
