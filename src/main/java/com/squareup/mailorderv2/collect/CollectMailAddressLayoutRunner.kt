/*
 * Displays the mail-order address screen and keeps its views in step with each new rendering. The
 * nested Binding registers the layout for this screen and builds one runner per inflated view.
 * Each showRendering call hands the embedded address form to a view stub and points the order
 * button, system back and action-bar up button at the current rendering's callbacks. It then
 * applies the screen configuration, the name and phone text, and the correction warning.
 */
package com.squareup.mailorderv2.collect

import android.view.View
import android.widget.EditText
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.SquareGlyphView
import com.squareup.mailorderv2.AddressScreenConfiguration
import com.squareup.mailorderv2.impl.R
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoEditText
import com.squareup.noho.NohoLabel
import com.squareup.noho.UpIcon
import com.squareup.text.PhoneNumberScrubber
import com.squareup.text.ScrubbingTextWatcher
import com.squareup.util.hideSoftKeyboard
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.util.setVisibleOrGone
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.text.setWorkflowText
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub
import javax.inject.Inject

/** Shows the address entry screen. */
class CollectMailAddressLayoutRunner(
  private val view: View,
  scrubber: PhoneNumberScrubber,
) : LayoutRunner<CollectMailAddressScreen> {

  /**
   * Pairs the screen key with the layout and wraps each inflated view in a LayoutRunnerCoordinator
   * whose factory builds a runner with the injected scrubber.
   */
  class Binding @Inject constructor(
    private val scrubber: PhoneNumberScrubber
  ) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    CollectMailAddressScreen::class.asLegacyScreenKey(),
    R.layout.collect_mail_layout,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(
        screens,
        { view: View -> CollectMailAddressLayoutRunner(view, scrubber) },
        viewEnvironment
      )
    }
  )

  private val actionBar = NohoActionBar.findIn(view)
  private val addressViewStub: WorkflowViewStub = view.findViewById(R.id.workflow_address_layout)
  private val orderButton: NohoButton = view.findViewById(R.id.order_button)

  private val shippingName: EditText = view.findViewById(R.id.shipping_name)
  /**
   * The scrubbing watcher is attached once here rather than in showRendering, so repeated
   * renderings do not stack watchers on the phone field.
   */
  private val phone: NohoEditText =
    view.findViewById<NohoEditText>(R.id.phone_number).also {
      it.addTextChangedListener(ScrubbingTextWatcher(scrubber, it))
    }

  private val glyph: SquareGlyphView = view.findViewById(R.id.order_glyph)
  private val title: MessageView = view.findViewById(R.id.order_title)
  private val messageForTitle: NohoLabel = view.findViewById(R.id.order_message_for_title)
  private val messageForNoTitle: NohoLabel = view.findViewById(R.id.order_message_for_no_title)

  private val modifiedWarning: NohoLabel = view.findViewById(R.id.modified_warning)
  private val uncorrectableWarning: NohoLabel = view.findViewById(R.id.uncorrectable_warning)

  override fun showRendering(
    rendering: CollectMailAddressScreen,
    viewEnvironment: ViewEnvironment
  ) {
    addressViewStub.update(rendering.addressScreen, viewEnvironment)
    // The listener is replaced on every rendering so that a click calls the current rendering's
    // onDoneClicked, not one captured from an earlier rendering; the keyboard is hidden before the
    // callback runs.
    orderButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(button: View) {
        view.hideSoftKeyboard()
        rendering.onDoneClicked()
      }
    })
    // System back and the action-bar up button both go to rendering.onBack.
    view.setBackHandler(rendering.onBack)
    applyConfiguration(rendering)
    updateActionBarBack(rendering)
    updateFields(rendering)
    updateCorrection(rendering)
  }

  /**
   * Both labels are hidden first so that at most one is visible afterward. Uncorrectable shows the
   * uncorrectable label and Modified shows the modified label. None and Warning leave both hidden.
   */
  private fun updateCorrection(rendering: CollectMailAddressScreen) {
    modifiedWarning.setGone()
    uncorrectableWarning.setGone()
    when (rendering.warningToDisplay) {
      is WarningToDisplay.DialogWarning.Uncorrectable -> {
        uncorrectableWarning.setVisible()
      }
      WarningToDisplay.Modified -> {
        modifiedWarning.setVisible()
      }
      WarningToDisplay.None -> {
        // nothing
      }
      is WarningToDisplay.DialogWarning.Warning -> {
      }
    }
  }

  /**
   * Both fields take their text from the rendering on every pass.
   */
  private fun updateFields(rendering: CollectMailAddressScreen) {
    shippingName.setWorkflowText(rendering.nameRendering)
    phone.setWorkflowText(rendering.phoneRendering)
  }

  /**
   * Each optional element is shown or hidden explicitly on every call, so a view hidden for one
   * configuration reappears when a later configuration enables it.
   */
  private fun applyConfiguration(rendering: CollectMailAddressScreen) {
    val config: AddressScreenConfiguration = rendering.addressScreenConfiguration
    shippingName.setVisibleOrGone(config.showName)
    val configGlyph: GlyphTypeface.Glyph? = config.glyph
    if (configGlyph == null) {
      glyph.setGone()
    } else {
      glyph.setVisible()
      glyph.setGlyph(configGlyph)
    }
    // For example, a null title hides the title view and puts the message in messageForNoTitle; a
    // non-null title shows it and uses messageForTitle.
    val showTitle: Boolean = config.title != null
    title.setVisibleOrGone(showTitle)
    if (showTitle) title.setText(config.title?.evaluate(view.context))
    // Both message labels are hidden before exactly one is chosen and shown, so switching between
    // titled and untitled configurations never leaves both visible.
    messageForTitle.setGone()
    messageForNoTitle.setGone()
    val message = if (showTitle) messageForTitle else messageForNoTitle
    message.setVisible()
    message.text = config.message.evaluate(view.context)
    orderButton.text = config.orderButtonLabel.evaluate(view.context)
  }

  private fun updateActionBarBack(rendering: CollectMailAddressScreen) {
    // Starts from the current action-bar config so that other settings are kept, and replaces only
    // the title and the up button.
    actionBar.config = actionBar.config.buildUpon()
      .setTitle(rendering.addressScreenConfiguration.actionBarTitle)
      .setUpButton(UpIcon.BACK_ARROW) { rendering.onBack() }
      .build()
  }
}
