/*
 * Builds the signature and receipt settings screen as a declarative blueprint of rows, hairlines,
 * spacings and link disclaimers, rebuilt from each rendering. The layout runner installs the back
 * handler and action bar, then hands the rendering's optional signature and receipt parts to
 * root.update, where renderSignature and renderReceipt add their sections in that order.
 * renderSignature chooses rows from the signature state, and renderSignOptions chooses them from
 * the signature method. Row callbacks keep no local state; they call the lambdas carried by the
 * rendering, so the next rendering decides what is checked. Every RowUiModel here is added through
 * settingsRow, which applies the shared icon style.
 */
package com.squareup.checkoutflow.settings.signaturereceipt

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.annotation.StringRes
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsScreen.SignatureSettingsScreen
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsScreen.SignatureSettingsScreen.SignatureSupported
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsScreen.SignatureSettingsScreen.SignatureSupported.SignatureMethod
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsScreen.SignatureSettingsScreen.SignatureSupported.SignatureMethod.SignOnAuthSlip
import com.squareup.checkoutflow.settings.signaturereceipt.SignatureReceiptSettingsScreen.SignatureSettingsScreen.SignatureSupported.SignatureMethod.SignOnDevice
import com.squareup.checkoutflow.settings.signaturereceipt.impl.R
import com.squareup.mosaic.components.RowUiModel
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.mosaic.components.label
import com.squareup.noho.CheckType
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.ui.LinkSpan
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.mosaic.model
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.mosaic.core.Root
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.string
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Shows the two radio options for where the customer signs, checked to match the current method,
 * then rows that only that method has. The option that is already checked gets an empty callback;
 * tapping the other option calls the method's switch. The block always ends with section spacing.
 */
private fun <P> LinearBlock<P, *>.renderSignOptions(signatureMethod: SignatureMethod) {
  when (signatureMethod) {
    is SignOnAuthSlip -> {
      // In auth slip mode, checking the device option calls setSignOnDevice, and the checked
      // receipt option does nothing when tapped again.
      renderSignOnDeviceOption(isChecked = false) { signatureMethod.setSignOnDevice() }
      renderSignOnReceiptOption(
          isChecked = true,
          receiptPrinterStatus = signatureMethod.receiptPrinterStatus,
          onCheck = {}
      )

      horizontalHairline()
      if (signatureMethod.showDisclaimer) {
        linkableDisclaimer(
            R.string.signature_setting_collection_method_disclaimer,
            R.string.signature_setting_collection_method_disclaimer_link
        )
      }

      sectionSpacing()
      horizontalHairline()
      // The quick tips row appears only when the feature is Available; its checked state comes
      // from useQuickTips and each change is passed straight to onUseQuickTipsChanged.
      if (signatureMethod.quickTips is SignOnAuthSlip.QuickTipsFeature.Available) {
        settingsRow {
          label = string(R.string.signature_setting_row_quick_tip_title)
          description = string(R.string.signature_setting_row_quick_tip_subtitle)
          checkType = CheckType.CHECK
          checked = signatureMethod.quickTips.useQuickTips
          onCheckedChange = {
            (signatureMethod.quickTips as SignOnAuthSlip.QuickTipsFeature.Available)
                .onUseQuickTipsChanged(it)
          }
        }
      }
      // Like quick tips, the itemized auth slip row is shown only for the Available case and
      // forwards the new checked value.
      if (signatureMethod.printItemizedAuthSlipFeature is SignOnAuthSlip.PrintItemizedAuthSlipFeature.Available) {
        horizontalHairline()
        settingsRow {
          label = string(R.string.signature_setting_row_print_itemization_on_auth)
          checkType = CheckType.CHECK
          checked = signatureMethod.printItemizedAuthSlipFeature.printItemizedAuthSlip
          onCheckedChange = {
            (signatureMethod.printItemizedAuthSlipFeature as SignOnAuthSlip.PrintItemizedAuthSlipFeature.Available)
                .onPrintItemizedAuthSlipChanged(it)
          }
        }
      }
      horizontalHairline()
      // The customer copy row has no availability check, so it is shown whenever the method is
      // sign on auth slip.
      settingsRow {
        label = string(R.string.signature_setting_row_print_copy_title)
        checkType = CheckType.CHECK
        checked = signatureMethod.printCustomerCopy
        onCheckedChange = { signatureMethod.onPrintCustomerCopyChanged(it) }
      }
      horizontalHairline()
    }
    is SignOnDevice -> {
      renderSignOnDeviceOption(isChecked = true, onCheck = {})
      // In device mode, checking the receipt option switches methods only when signing on the auth
      // slip is Available; otherwise the tap calls nothing and the device option stays checked.
      renderSignOnReceiptOption(
          isChecked = false,
          receiptPrinterStatus = signatureMethod.receiptPrinterStatus,
          onCheck = {
            if (signatureMethod.signOnAuthSlipAvailability is SignOnDevice.SignOnAuthSlipAvailability.Available) {
              signatureMethod.signOnAuthSlipAvailability.enableSignOnAuthSlip()
            }
          }
      )

      horizontalHairline()
      if (signatureMethod.showDisclaimer) {
        linkableDisclaimer(
            R.string.signature_setting_collection_method_disclaimer,
            R.string.signature_setting_collection_method_disclaimer_link
        )
      }

      // The small payment choice is shown only when its availability is Available, after the
      // disclaimer.
      if (signatureMethod.skipSignatureForSmallPayments is SignOnDevice.SkipSignatureForSmallPaymentsAvailability.Available) {
        renderSignOnReceiptOption(signatureMethod.skipSignatureForSmallPayments)
      }
    }
  }
  sectionSpacing()
}

/**
 * Renders a radio pair where exactly one row is checked: the over-amount row when
 * skipSignatureForSmallPayments is true, the any-amount row when it is false. Each callback sends
 * a fixed value instead of the new checked state. For example, with the flag true, tapping the
 * any-amount row sends false; tapping the over-amount row again sends true once more.
 */
private fun <P> LinearBlock<P, *>.renderSignOnReceiptOption(
  skipSignatureConfig: SignOnDevice.SkipSignatureForSmallPaymentsAvailability.Available
) {
  sectionSpacing()
  horizontalHairline()
  settingsRow {
    // The "amount" key in the title pattern is filled with amountText.
    label = PhraseModel(R.string.signature_setting_row_collect_over_amount_title)
        .with("amount", skipSignatureConfig.amountText)
    checkType = CheckType.RADIO
    checked = skipSignatureConfig.skipSignatureForSmallPayments
    onCheckedChange = { skipSignatureConfig.onSkipSignatureForSmallPaymentsChanged(true) }
  }
  horizontalHairline()
  settingsRow {
    label = string(R.string.signature_setting_row_collect_for_any_title)
    checkType = CheckType.RADIO
    checked = !skipSignatureConfig.skipSignatureForSmallPayments
    onCheckedChange = { skipSignatureConfig.onSkipSignatureForSmallPaymentsChanged(false) }
  }
  horizontalHairline()
}

/**
 * Renders the sign on receipt radio row, whose subtitle and enabled state follow the printer
 * status. For example, Disconnected gives the no printer subtitle and a disabled row, while Ready
 * gives the normal subtitle and an enabled row.
 */
private fun <P> LinearBlock<P, *>.renderSignOnReceiptOption(
  isChecked: Boolean,
  receiptPrinterStatus: ReceiptPrinterStatus,
  onCheck: () -> Unit
) {
  // This when is used as a value, so it must cover every status; a new status needs a branch here.
  val subtitleId = when (receiptPrinterStatus) {
    ReceiptPrinterStatus.Unavailable.Disconnected -> R.string.signature_setting_row_sign_on_receipt_subtitle_no_printer
    ReceiptPrinterStatus.Unavailable.Misconfigured -> R.string.signature_setting_row_sign_on_receipt_subtitle_misconfigured
    ReceiptPrinterStatus.Ready -> R.string.signature_setting_row_sign_on_receipt_subtitle
  }
  horizontalHairline()
  settingsRow {
    label = string(R.string.signature_setting_row_sign_on_receipt_title)
    description = string(subtitleId)
    checkType = CheckType.RADIO
    icon = RowUiModel.IconModel.SimpleIcon(R.drawable.document_document_paper_receipt_signed_40)
    checked = isChecked
    onCheckedChange = { onCheck() }
    // Only Ready enables the view; the checked state is still applied when the row is disabled.
    custom { isEnabled = receiptPrinterStatus == ReceiptPrinterStatus.Ready }
  }
}

/**
 * Renders the sign on device radio row, which has no enabled condition and no printer dependence.
 */
private fun <P> LinearBlock<P, *>.renderSignOnDeviceOption(
  isChecked: Boolean,
  onCheck: () -> Unit
) {
  horizontalHairline()
  settingsRow {
    label = string(R.string.signature_setting_row_sign_on_device_title)
    checkType = CheckType.RADIO
    description = string(R.string.signature_setting_row_sign_on_device_subtitle)
    icon = RowUiModel.IconModel.SimpleIcon(R.drawable.device_ipad_sign_on_40)
    checked = isChecked
    onCheckedChange = { onCheck() }
  }
}

/**
 * Renders the collect signatures switch, its disclaimer and trailing spacing. The callback ignores
 * the new switch value; the caller passes either the start or the stop lambda based on the current
 * state.
 */
private fun <P> LinearBlock<P, *>.renderSignatureToggle(
  isChecked: Boolean,
  onChange: () -> Unit
) {
  settingsRow {
    label = string(R.string.signature_setting_row_collect_sig_title)
    checkType = CheckType.SWITCH
    checked = isChecked

    onCheckedChange = { onChange() }
  }
  horizontalHairline()
  linkableDisclaimer(
      R.string.signature_setting_row_collect_sig_disclaimer,
      R.string.signature_setting_row_collect_sig_disclaimer_link
  )
  sectionSpacing()
}

/**
 * Appends one RowUiModel built from createParams. The caller's block runs first, then customOnce
 * sets the shared icon style, so callers configure the row without having to set that style.
 */
private fun <P> BlueprintContext<P>.settingsRow(block: RowUiModel<*>.() -> Unit) {
  model {
    add(
        RowUiModel(createParams()).apply {
          block()
          customOnce { iconStyleId = R.style.Widget_SignatureSettings_Noho_Icon }
        }
    )
  }
}

/**
 * Shared vertical gap between sections, taken from the section_spacing dimension.
 */
private fun <P> LinearBlock<P, *>.sectionSpacing() {
  spacing(dimen(R.dimen.section_spacing))
}

/**
 * Adds the signature header and hairline, then rows by state: never collecting shows the switch
 * off, collecting shows the switch on plus the sign options, and required shows only the sign
 * options.
 */
internal fun <P> LinearBlock<P, *>.renderSignature(
  signatureSettingsScreen: SignatureSettingsScreen
) {
  settingsHeader(R.string.signature_setting_section_header_signature)
  horizontalHairline()
  when (signatureSettingsScreen) {
    is SignatureSupported.NeverCollectSignatures -> renderSignatureToggle(
        isChecked = false,
        onChange = signatureSettingsScreen.startCollectingSignatures
    )
    is SignatureSupported.CollectSignatures -> {
      renderSignatureToggle(
          isChecked = true,
          onChange = signatureSettingsScreen.stopCollectingSignatures
      )

      renderSignOptions(signatureSettingsScreen.signatureMethod)
    }
    is SignatureSupported.SignaturesRequired -> {
      // No signature toggle row displayed.
      renderSignOptions(signatureSettingsScreen.signatureMethod)
    }
  }
}

/**
 * Adds the receipt header, a switch bound to skipReceipt that forwards the new checked value, and
 * its disclaimer; unlike the signature section it adds no trailing section spacing.
 */
internal fun <P> LinearBlock<P, *>.renderReceipt(
  skipReceipt: Boolean,
  onSkipReceiptUpdated: (Boolean) -> Unit
) {
  settingsHeader(R.string.signature_setting_section_header_receipt)
  horizontalHairline()
  settingsRow {
    label = string(R.string.signature_setting_row_skip_receipt_title)
    checkType = CheckType.SWITCH
    checked = skipReceipt
    onCheckedChange = { onSkipReceiptUpdated(it) }
  }
  horizontalHairline()
  linkableDisclaimer(
      R.string.signature_setting_row_skip_receipt_disclaimer,
      R.string.signature_setting_row_skip_receipt_disclaimer_link
  )
}

/**
 * Adds a header label styled with the section header style.
 */
private fun <P> BlueprintContext<P>.settingsHeader(headerStringId: Int) {
  model {
    label {
      text = string(headerStringId)
      styleRes = R.style.Widget_SignatureSettings_Header
    }
  }
}

/** Description label whose "learn more" text links to [disclaimerUrl]. */
private fun <P> BlueprintContext<P>.linkableDisclaimer(
  disclaimerId: Int,
  disclaimerUrl: Int
) {
  // The nested vertical block puts a row gap above the disclaimer label.
  vertical {
    spacing(dimen(R.dimen.row_gap_size))
    model {
      label {
        styleRes = R.style.Widget_SignatureSettings_Label_Description
        custom {
          // LinkMovementMethod lets the clickable span receive taps; without it the link text
          // would show but do nothing.
          movementMethod = LinkMovementMethod.getInstance()
          // The text is built inside custom because the span needs the view's context; the
          // "learn_more" key in the pattern becomes the clickable learn more text pointing at
          // disclaimerUrl.
          this@label.text = FixedText(
              context.linkSpan(
                  patternId = disclaimerId,
                  patternKey = "learn_more",
                  url = disclaimerUrl,
                  linkText = com.squareup.common.strings.R.string.learn_more
              )
          )
        }
      }
    }
  }
}

/**
 * Builds styled text from the pattern resource, replacing patternKey with linkText made clickable
 * and pointing at the url resource.
 */
internal fun Context.linkSpan(
  @StringRes patternId: Int,
  patternKey: String,
  @StringRes url: Int,
  @StringRes linkText: Int
): CharSequence {
  return LinkSpan.Builder(this)
      .pattern(patternId, patternKey)
      .url(url)
      .clickableText(linkText)
      .asCharSequence()
}

/**
 * Shows [SignatureReceiptSettingsScreen]: the action bar, then the signature section and the
 * receipt section, each when the screen has it.
 */
class SignatureReceiptSettingsLayoutRunner(
  private val view: View
) : LayoutRunner<SignatureReceiptSettingsScreen> {
  /**
   * Both views are looked up once at construction and reused for every rendering.
   */
  private val actionBar = NohoActionBar.findIn(view)
  private val root: Root = view.findViewById(R.id.signature_receipt_settings_root)

  override fun showRendering(
    rendering: SignatureReceiptSettingsScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The back handler is set again on each rendering so it calls the latest rendering's onBack.
    view.setBackHandler { rendering.onBack() }

    val builder = NohoActionBar.Config.Builder()
        .setTitle(ResourceString(rendering.actionBarTitle))
    // The up arrow and system back both call onBack; when showBackButton is false only system back
    // remains.
    if (rendering.showBackButton) {
      builder.setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
    } else {
      builder.hideUpButton()
    }
    actionBar.config = builder.build()

    // A null part leaves its section out; if both are null the vertical block is empty.
    val signatureSettingsScreen = rendering.signatureSettingsScreen
    val skipReceipt = rendering.skipReceipt
    root.update {
      blueprint {
        vertical {
          if (signatureSettingsScreen != null) renderSignature(signatureSettingsScreen)
          if (skipReceipt != null) renderReceipt(skipReceipt, rendering.onSkipReceiptUpdated)
        }
      }
    }
  }
}
