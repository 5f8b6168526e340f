/*
 * Wraps the legacy root workflow's screens in a fixed stack of containers, adding a navigation bar
 * around the body and a message bar beside it. The stateless render renders the legacy child and
 * maps its LegacyScreens through mapRenderingWhenShowing into the AppletNavigationBarRoot shape.
 * The navigation and message-bar children are rendered inside that mapping. Factory holds the two
 * injected child workflows, so a caller only supplies the legacy workflow.
 */
package com.squareup.rootworkflow

import com.squareup.container.inversion.LegacyScreens
import com.squareup.container.inversion.MortarDialogContainerScreen
import com.squareup.container.inversion.MortarDialogScreen
import com.squareup.container.inversion.OrientationLockContainerScreen
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.container.inversion.RootRendering
import com.squareup.container.inversion.mapRenderingWhenShowing
import com.squareup.messagebar.v2.MessageBarWorkflow
import com.squareup.navigationbar.AppletNavigationProps
import com.squareup.navigationbar.AppletNavigationWorkflow
import com.squareup.posbarscontainer.HideStatusBarWhenModalsAreShown
import com.squareup.posbarscontainer.PosBarsContainerScreen
import com.squareup.posbarscontainer.WithTutorialTips
import com.squareup.workflow.pos.Orientation
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.renderChild
import javax.inject.Inject
import kotlin.collections.listOfNotNull

class AppletNavigationBarRootWorkflow(
  private val legacyRootWorkflow: Workflow<Unit, Nothing, RootRendering<LegacyScreens>>,
  private val appletNavigationWorkflow: AppletNavigationWorkflow,
  private val messageBarWorkflow: MessageBarWorkflow,
) : StatelessWorkflow<Unit, Nothing, @JvmSuppressWildcards RootRendering<AppletNavigationBarRoot>>(
  ) {

  override fun render(
    renderProps: Unit,
    context: RenderContext
  ): @JvmSuppressWildcards RootRendering<AppletNavigationBarRoot> {
    return context.renderChild(
      legacyRootWorkflow,
      props = Unit
    ).mapRenderingWhenShowing { legacyScreens ->
      val orientation = Orientation.PORTRAIT

      val dialogScreen: MortarDialogScreen? = legacyScreens.dialogScreen
      val dialogCardScreen: MortarDialogScreen? = legacyScreens.dialogCardScreen

      val messageBar = context.renderMessageBar()

      legacyScreens.let {

        // listOfNotNull turns an absent outer card stack into an empty modal list rather than
        // null. A present stack becomes a one-element list, with the stack mapped through
        // WithTutorialTips.
        val topMostCardsScreens = listOfNotNull(
          it.outerCardStackOrNull?.map(::WithTutorialTips)
        )
        // Unlike the other layers, every market modal is kept, and each is mapped through
        // WithTutorialTips.
        val marketModalScreens = it.marketModals.map { modal -> modal.map(::WithTutorialTips) }

        val posSheetsScreens = listOfNotNull(
          it.sheetStackOrNull?.map(::WithTutorialTips)
        )

        val posCardsScreens = listOfNotNull(
          it.innerCardStackOrNull?.map(::WithTutorialTips)
        )

        // The legacy body becomes the navigation bar's content, and the navigation rendering is
        // then wrapped in HideStatusBarWhenModalsAreShown to form the innermost base.
        val navigationBarContainerRendering = context.renderNavigationBarContainer(
          content = it.toBody()
        ).let(::HideStatusBarWhenModalsAreShown)

        // This nesting must match the AppletNavigationBarRoot alias exactly. The order runs inner
        // cards over the navigation base, then sheets, market modals and card-over-sheet cards,
        // then the bars container with the message bar, then the dialog card layer, then the
        // dialog layer. maybeOneDialog takes a nullable dialog, so each dialog layer is built even
        // when its screen is null.
        OrientationLockContainerScreen(
          MortarDialogContainerScreen.maybeOneDialog(
            MortarDialogContainerScreen.maybeOneDialog(
              PosBarsContainerScreen(
                wrapped = PosCardContainerScreen(
                  base = PosMarketModalContainerScreen(
                    beneathModals = PosSheetContainerScreen(
                      beneathModals = PosCardContainerScreen(
                        base = navigationBarContainerRendering,
                        modals = posCardsScreens
                      ),
                      modals = posSheetsScreens
                    ),
                    modals = marketModalScreens
                  ),
                  modals = topMostCardsScreens,
                  layerName = "CARD_OVER_SHEET"
                ),
                messageBarScreen = messageBar
              ),
              dialogCardScreen
            ),
            dialogScreen
          ),
          orientation
        )
      }
    }
  }

  /**
   * Passes the body as the navigation child's props content. Because the result is typed Any, the
   * base layer's type stays open.
   */
  private fun RenderContext.renderNavigationBarContainer(
    content: Any
  ): Any = renderChild(
    appletNavigationWorkflow,
    AppletNavigationProps(content)
  )

  /**
   * The message bar rendering may be null and is handed to PosBarsContainerScreen as it is.
   */
  private fun RenderContext.renderMessageBar(): Any? {
    return renderChild(messageBarWorkflow)
  }

  /**
   * Keeps the injected child workflows so the legacy root workflow can be supplied later, at build
   * time.
   */
  class Factory @Inject constructor(
    private val appletNavigationWorkflow: AppletNavigationWorkflow,
    private val messageBarWorkflow: MessageBarWorkflow,
  ) {
    fun build(legacyRootWorkflow: Workflow<Unit, Nothing, RootRendering<LegacyScreens>>) =
      AppletNavigationBarRootWorkflow(
        legacyRootWorkflow = legacyRootWorkflow,
        appletNavigationWorkflow = appletNavigationWorkflow,
        messageBarWorkflow = messageBarWorkflow,
      )
  }
}
