/*
 * Collects a name, phone number and mailing address for a mail order, and shows them on a sheet
 * layer with an optional dialog layer above it. The two text fields and the child address workflow
 * each write their edits back into the state through actions. Pressing done checks the state. If
 * it is complete, the workflow emits SubmitMailAddress; if not, it stores a missing-information
 * warning that the next render shows as a dialog. New props replace only the warning, and the
 * state is restored from snapshot bytes when they are present.
 */
package com.squareup.mailorderv2.collect

import android.os.Parcel
import com.squareup.address.workflow.AddressProps
import com.squareup.address.workflow.AddressWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.mailorderv2.ContactInfo
import com.squareup.mailorderv2.MailOrderAnalytics
import com.squareup.mailorderv2.impl.R
import com.squareup.mailorderv2.warning.WarningDialogScreen
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class CollectMailAddressWorkflow @AssistedInject constructor(
  @Assisted
  private val analytics: MailOrderAnalytics,
  private val addressWorkflow: AddressWorkflow
) : StatefulWorkflow<
  CollectMailAddressProps,
  CollectMailAddressState,
  CollectMailAddressOutput,
  Map<PosLayering, Screen<*, *>>
  >() {

  /**
   * Assisted Factory to create an instance of CollectMailAddressWorkflow with a corresponding analytics instance.
   */
  @AssistedFactory
  interface Factory {
    fun create(
      @Assisted analytics: MailOrderAnalytics
    ): CollectMailAddressWorkflow
  }

  /**
   * Only the warning follows the new props, so a re-render from the parent keeps the name, phone
   * and address the user has edited.
   */
  override fun onPropsChanged(
    old: CollectMailAddressProps,
    new: CollectMailAddressProps,
    state: CollectMailAddressState
  ): CollectMailAddressState = state.copy(warningToDisplay = new.warningToDisplay)

  /**
   * Non-empty snapshot bytes are read back as parceled state. A null snapshot or zero bytes falls
   * back to the contact info in props, and the !! throws if the parcel holds a null state.
   */
  override fun initialState(
    props: CollectMailAddressProps,
    snapshot: Snapshot?
  ): CollectMailAddressState = snapshot?.bytes
    ?.takeIf { it.size > 0 }
    ?.let { bytes ->
      // Restore the parceled state from the snapshot bytes.
      val parcel = Parcel.obtain()
      val byteArray = bytes.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      // The unmarshall call leaves the read position at the end of the data, so it must be rewound
      // before the read.
      parcel.setDataPosition(0)
      val restored =
        parcel.readParcelable<CollectMailAddressState>(Snapshot::class.java.classLoader)!!
      parcel.recycle()
      restored
    }
    ?: CollectMailAddressState(
      name = props.contactInfo.name,
      phoneNumber = props.contactInfo.phone,
      address = props.contactInfo.address,
      warningToDisplay = props.warningToDisplay
    )

  override fun render(
    props: CollectMailAddressProps,
    state: CollectMailAddressState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Log Shipping Details screens viewed
    context.runningSideEffect("log_shipping_details") { analytics.logShippingDetailsScreen() }

    val nameTextCompanion = context.renderEditText1(
      editableText = state.name,
      key = NAME_KEY
    ) { newValue ->
      action { this.state = this.state.copy(name = newValue) }
    }

    val phoneNumberTextCompanion = context.renderEditText1(
      editableText = state.phoneNumber,
      key = PHONE_KEY
    ) { newValue ->
      action { this.state = this.state.copy(phoneNumber = newValue) }
    }

    // The child receives the current address and returns it updated, and each update replaces
    // state.address.
    val address = context.renderChild(
      addressWorkflow,
      props = AddressProps(address = state.address)
    ) { newAddress ->
      action { this.state = this.state.copy(address = newAddress) }
    }

    val childScreen = CollectMailAddressScreen(
        addressScreenConfiguration = props.addressScreenConfiguration,
        addressScreen = address.body,
        nameRendering = nameTextCompanion,
        warningToDisplay = state.warningToDisplay,
        phoneRendering = phoneNumberTextCompanion,
        onDoneClicked = context.eventHandler { onDoneClicked() },
        onBack = context.eventHandler {
          setOutput(CollectMailAddressOutput.BackFromCollectMailAddress)
        }
      )
      .asLegacyScreen()

    // Only DialogWarning values produce a dialog; any other warning reaches the sheet only through
    // warningToDisplay.
    val warningDialogChild = when (val warning = state.warningToDisplay) {
      is WarningToDisplay.DialogWarning -> context.makeWarningDialogChild(warning)
      else -> null
    }

    // The missing-info warning takes precedence over a dialog from the address child, since there
    // is only one dialog layer.
    val dialogChild: Screen<*, *>? = warningDialogChild ?: address.dialog?.asLegacyScreen()

    // With a dialog, the sheet and the dialog layers are both filled; without one, only the sheet
    // layer is.
    return dialogChild?.let {
      PosLayering.partial(
        PosLayering.SHEET to childScreen,
        PosLayering.DIALOG to it
      )
    } ?: childScreen.toPosLayer(PosLayering.SHEET)
  }

  override fun snapshotState(state: CollectMailAddressState): Snapshot = state.toSnapshot()

  private fun RenderContext.makeWarningDialogChild(
    warning: WarningToDisplay.DialogWarning
  ): Screen<*, *> = WarningDialogScreen(
    title = warning.title,
    message = warning.message,
    onDismiss = {
      actionSink.send(
        action {
          // Clearing the warning to None drops the dialog on the next render.
          state = state.copy(warningToDisplay = WarningToDisplay.None)
        }
      )
    }
  ).asLegacyScreen()

  private fun WorkflowAction<CollectMailAddressProps, CollectMailAddressState, CollectMailAddressOutput>.Updater.onDoneClicked() {
    // The name is required only when showName is set. For example, with showName false, name "",
    // phone "555" and a complete address, the form submits; with showName true and the same
    // values, it shows the warning instead.
    if ((!props.addressScreenConfiguration.showName || state.name.isNotEmpty()) &&
      state.phoneNumber.isNotEmpty() && state.address.isComplete()
    ) {
      analytics.logShippingDetailsContinueClick()
      setOutput(CollectMailAddressOutput.SubmitMailAddress(
        ContactInfo(
          name = state.name,
          phone = state.phoneNumber,
          address = state.address
        )
      ))
    } else {
      // Log Shipping details error screen
      analytics.logShippingDetailsMissingInfoErrorScreen()
      // No output is emitted here; the user stays on the screen and sees the dialog.
      state = state.copy(
        warningToDisplay = WarningToDisplay.DialogWarning.Warning(
          title = ResourceString(R.string.order_missing_information_title),
          message = ResourceString(R.string.order_missing_information_message)
        )
      )
    }
  }

  companion object {
    /**
     * Distinct keys let the two text-field renderings in one render pass be told apart.
     */
    const val NAME_KEY = "name"
    const val PHONE_KEY = "phone"
  }
}
