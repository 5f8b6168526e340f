/*
 * Holds the invoice branding state (color, logo width type, both logo URLs and active tab) and
 * renders a logo-selection child and a color-selection child, folding each child's results back
 * into that state. render joins both child screens into one body screen and adds a dialog layer
 * when getDialogOrNull returns one. The state is written to a snapshot and parcelled back in
 * initialState. Emitting Unit ends the flow, either on back or when the first logo fetch fails.
 */
package com.squareup.invoices.branding

import android.os.Parcel
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.invoices.branding.color.ColorSelectionProps
import com.squareup.invoices.branding.color.ColorSelectionWorkflow
import com.squareup.invoices.branding.logo.LogoSelectionResult
import com.squareup.invoices.branding.logo.LogoSelectionWorkflow
import com.squareup.util.Colors
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Orchestrates a full flow of branding styling options for invoices.
 */
@ContributesBinding(boundType = InvoiceBrandingWorkflow::class, scope = ActivityScope::class)
class RealInvoiceBrandingWorkflow @Inject constructor(
  private val colorSelectionWorkflow: ColorSelectionWorkflow,
  private val logoSelectionWorkflow: LogoSelectionWorkflow,
  private val res: Res
) : StatefulWorkflow<Unit, InvoiceBrandingState, Unit, Map<PosLayering, Screen<*, *>>>(),
  InvoiceBrandingWorkflow {
  /**
   * Colors to display in color selection panel and pick from to apply as invoice
   * color theme
   */
  internal val colorOptions = getColorOptions(res).toMutableList()

  /**
   * With no snapshot, or an empty one, the flow starts on the first color option and the LOGO tab.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): InvoiceBrandingState {
    // Restore the parcelled state when the snapshot holds any bytes.
    return snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data, so it is rewound before
        // reading.
        parcel.setDataPosition(0)
        // The !! throws if the parcel holds no state rather than falling back to the default.
        val restored =
          parcel.readParcelable<InvoiceBrandingState>(Snapshot::class.java.classLoader)!!
        parcel.recycle()
        restored
      }
      ?: InvoiceBrandingState(
        invoiceColor = colorOptions.first(),
        activeTab = StylingTab.LOGO
      )
  }

  override fun render(
    renderProps: Unit,
    renderState: InvoiceBrandingState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val sink = context.actionSink
    // Render child workflows
    val logoSelectionResults = context.renderChild(
      logoSelectionWorkflow,
      Unit
    ) { result ->
      when (result) {
        is LogoSelectionResult.MerchantProfileFetched -> action {
          // The width type is FULL_WIDTH whenever the profile has a banner image at all, even if
          // its original_url is null; otherwise FRAMED.
          state = state.copy(
            invoiceColor = Colors.parseHex(result.merchantProfile.card_color, colorOptions.first()),
            logoWidthType = result.merchantProfile.profile_banner_image?.run {
              InvoiceBrandingState.LogoWidthType.FULL_WIDTH
            } ?: InvoiceBrandingState.LogoWidthType.FRAMED,
            framedLogoUrl = result.merchantProfile.profile_image?.original_url,
            fullWidthUrl = result.merchantProfile.profile_banner_image?.original_url
          )
        }
        is LogoSelectionResult.LogoChanged -> action {
          state = state.copy(
            logoWidthType = if (result.fullUrl.isNullOrBlank()) {
              InvoiceBrandingState.LogoWidthType.FRAMED
            } else {
              InvoiceBrandingState.LogoWidthType.FULL_WIDTH
            },
            framedLogoUrl = result.framedUrl,
            fullWidthUrl = result.fullUrl
          )
        }
        // The fetch failure ends the whole flow with the same output as pressing back.
        LogoSelectionResult.InitialFetchFailed -> action {
          setOutput(Unit)
        }
      }
    }
    // The child gets the current color as its selection, and its result only replaces
    // invoiceColor, so the selection round-trips through this state.
    val colorSelectionResults = context.renderChild(
      colorSelectionWorkflow,
      ColorSelectionProps(
        selectedColor = renderState.invoiceColor,
        colorOptions = colorOptions
      )
    ) { result ->
      action {
        state = state.copy(invoiceColor = result.selectedColor)
      }
    }

    val invoiceBrandingScreen = InvoiceBrandingScreen(
      colorSelectionRendering = colorSelectionResults.screen,
      logoSelectionRendering = logoSelectionResults.screen,
      logoStyle = when (renderState.logoWidthType) {
        // Only the URL matching the width type is shown; the other stays in state, so switching
        // width back shows it again.
        InvoiceBrandingState.LogoWidthType.FRAMED -> LogoStyle.Framed(
          renderState.framedLogoUrl
        )
        InvoiceBrandingState.LogoWidthType.FULL_WIDTH -> LogoStyle.FullWidth(
          renderState.fullWidthUrl
        )
      },
      invoiceColor = renderState.invoiceColor,
      onBack = {
        sink.send(
          action {
            setOutput(Unit)
          }
        )
      },
      activeTab = renderState.activeTab,
      onTabChanged = {
        sink.send(
          action {
            state = state.copy(activeTab = it)
          }
        )
      },
      onLogoWidthSelectionChanged = {
        sink.send(
          action {
            // Changing width only flips the type; both stored URLs are kept as they are.
            state = state.copy(logoWidthType = it)
          }
        )
      },
      canShowLogoWidthSelection = renderState.canShowLogoWidthSelection
    ).asLegacyScreen()
      .toPosLayer(PosLayering.BODY)

    // When either child yields a dialog, the result holds both a BODY and a DIALOG layer;
    // otherwise it holds only BODY.
    val dialogRendering = getDialogOrNull(
      logoSelectionResults,
      colorSelectionResults
    )?.asLegacyScreen()
      ?.toPosLayer(PosLayering.DIALOG)
      ?.let { dialog -> invoiceBrandingScreen + dialog }
      ?: invoiceBrandingScreen
    return dialogRendering
  }

  /**
   * The snapshot written here is what initialState parcels back into state.
   */
  override fun snapshotState(state: InvoiceBrandingState): Snapshot = state.toSnapshot()
}
