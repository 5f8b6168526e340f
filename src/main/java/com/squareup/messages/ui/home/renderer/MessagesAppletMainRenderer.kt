/*
 * Assembles the messages applet's layered screens. renderOverviewDetail stacks the overview
 * renderings into a back stack and pairs it with the detail pane from
 * MessagesAppletDetailRenderer. It wraps both in one layer placed in BODY or SHEET. It then merges
 * child layers through sanitizeLayers, which keeps children out of BODY. renderPermissionModal is
 * separate and fills only CARD_OVER_SHEET.
 */
package com.squareup.messages.ui.home.renderer

import com.squareup.container.PosLayering
import com.squareup.container.inversion.OverviewDetailLayerRendering
import com.squareup.container.inversion.OverviewDetailScreen
import com.squareup.messages.ui.common.mapOfNotNull
import com.squareup.messages.ui.home.MessagesAppletOutput
import com.squareup.messages.ui.home.MessagesAppletProps
import com.squareup.messages.ui.home.actions.MessagesAppletActionFactory
import com.squareup.messages.ui.home.state.MessagesAppletState
import com.squareup.messages.ui.home.state.MessagesAppletState.ShowingOverviewDetail
import com.squareup.permissions.Permission
import com.squareup.permissionworkflow.PermissionRequestInput
import com.squareup.permissionworkflow.PermissionWorkflow
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.ui.backstack.BackStackScreen
import dagger.Lazy
import javax.inject.Inject

internal class MessagesAppletMainRenderer @Inject constructor(
  private val actionFactory: MessagesAppletActionFactory,
  private val overviewRenderer: MessagesAppletOverviewRenderer,
  private val detailRenderer: MessagesAppletDetailRenderer,
  private val permissionWorkflow: Lazy<PermissionWorkflow>
) {
  fun renderOverviewDetail(
    renderProps: MessagesAppletProps,
    renderState: ShowingOverviewDetail,
    context: BaseRenderContext<MessagesAppletProps, MessagesAppletState, MessagesAppletOutput>
  ): Map<PosLayering, Screen<*, *>> {
    val liteSearchRendering = overviewRenderer.renderContactSearchOverview(renderState, context)
    val activeOverviewScreen = overviewRenderer.renderActiveOverview(renderProps, renderState, context)
    // The first argument is the bottom frame. The inactive overview and then the search rendering
    // sit above it, each only when non-null, so search is on top when present.
    val backStack =
      BackStackScreen(
          activeOverviewScreen,
          listOfNotNull(
              overviewRenderer.renderInactiveOverview(renderProps, renderState, context),
              liteSearchRendering?.searchRendering
          )
      )
    val conversationRendering = detailRenderer.renderConversationDetail(renderState, context)
    val overviewDetail =
      conversationRendering?.primaryRendering?.run {
        OverviewDetailScreen(
            backStack,
            BackStackScreen(this, *arrayOf<Any>())
        )
      }
    // With no detail rendering, as on a phone with no conversation selected, only the overview
    // stack is shown.
    val overviewDetailScreen: OverviewDetailScreen =
      overviewDetail ?: OverviewDetailScreen(backStack)

    val matLayer = OverviewDetailLayerRendering(
        loggedName = "MessagesApplet",
        wrapped = overviewDetailScreen
    ).asLegacyScreen()
    val sessionLayers: Map<PosLayering, Screen<*, *>> = conversationRendering?.additionalLayers ?: mapOf()
    val contactSearchLayers: Map<PosLayering, Screen<*, *>> = liteSearchRendering?.additionalLayers ?: mapOf()
    // Exactly one of bodyScreen and sheetScreen is non-null: renderAsSheet false puts the layer in
    // BODY, and true puts it in SHEET.
    val bodyScreen = if (!renderProps.renderAsSheet) {
      matLayer
    } else {
      null
    }

    val sheetScreen = if (renderProps.renderAsSheet) {
      matLayer
    } else null
    // Child layers are added last, so a child SHEET entry would replace the sheet layer. On a
    // shared key, contact-search layers replace conversation layers.
    return mapOfNotNull(
        PosLayering.BODY to bodyScreen,
        PosLayering.SHEET to sheetScreen
    ) +
      sanitizeLayers(sessionLayers + contactSearchLayers, renderProps)
  }

  fun renderPermissionModal(
    context: BaseRenderContext<MessagesAppletProps, MessagesAppletState, MessagesAppletOutput>
  ): Map<PosLayering, Screen<*, *>> {
    val permissionScreen =
      context.renderChild(
          permissionWorkflow.get(),
          props = PermissionRequestInput.ImplicitAccess(Permission.ACCESS_MESSENGER, true),
          handler = actionFactory::handlePermissionRequestOutput
      )?.asLegacyScreen()
    return mapOfNotNull(
        PosLayering.CARD_OVER_SHEET to permissionScreen
    )
  }

  /**
   * Rejects renderings in the BODY layer. Also moves CARD renderings to CARD_OVER_SHEET when
   * rendering as a sheet.
   */
  private fun sanitizeLayers(
    layers: Map<PosLayering, Screen<*, *>>,
    props: MessagesAppletProps
  ): Map<PosLayering, Screen<*, *>> {
    // require throws IllegalArgumentException, so a child BODY layer fails the render.
    require(!layers.containsKey(PosLayering.BODY)) {
      "MessagesAppletWorkflow children are not allowed to put renderings in the BODY layer."
    }

    var modifiedLayers = layers

    // Example: with renderAsSheet true, {CARD: x} becomes {CARD_OVER_SHEET: x}, overwriting any
    // existing CARD_OVER_SHEET entry. With renderAsSheet false the map is returned unchanged.
    if (props.renderAsSheet) {
      val mutableLayers = layers.toMutableMap()
      layers[PosLayering.CARD]?.let {
        mutableLayers.remove(PosLayering.CARD)
        mutableLayers[PosLayering.CARD_OVER_SHEET] = it
      }
      modifiedLayers = mutableLayers
    }

    return modifiedLayers
  }
}
