/*
 * Drives a three-page info carousel whose state holds a page index and two flags for opening the
 * terms or disclosures. Each render turns the index into a title, message and button label and
 * logs a page view for that index. While either flag is set, it runs a worker that opens a browser
 * page, then clears the flag when the worker emits. The button moves to the next page, or emits
 * the workflow output on the last page. State is saved and restored through a parcelable snapshot.
 */
package com.squareup.balance.squarecard.carousel

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.squarecard.analytics.SquareCheckingAnalytics
import com.squareup.balance.squarecard.impl.R
import com.squareup.dagger.ActivityScope
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.BrowserLauncher
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, CheckingInfoCarouselWorkflow::class)
class RealCheckingInfoCarouselWorkflow @Inject constructor(
  private val browserLauncher: BrowserLauncher,
  private val analytics: SquareCheckingAnalytics
) : StatefulWorkflow<Unit, CheckingInfoCarouselState, Unit, LayerRendering>(), CheckingInfoCarouselWorkflow {

  private companion object {
    /**
     * Both lists are looked up by carouselIndex, so the index must stay in 0..2 and the lists must
     * stay the same length.
     */
    val titles = listOf(
        R.string.carousel_existing_title_1,
        R.string.carousel_existing_title_2,
        R.string.carousel_existing_title_3
    )

    val messages = listOf(
        R.string.carousel_existing_message_1,
        R.string.carousel_existing_message_2,
        R.string.carousel_existing_message_3
    )
  }

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): CheckingInfoCarouselState = snapshot?.toParcelable() ?: CheckingInfoCarouselState()

  override fun render(
    renderProps: Unit,
    renderState: CheckingInfoCarouselState,
    context: RenderContext
  ): LayerRendering {

    // Index 2 is the last page, where the label changes from "next" to the go-to-checking text.
    val buttonText =
        if (renderState.carouselIndex == 2) ResourceString(R.string.carousel_button_go_to_checking) else ResourceString(com.squareup.common.strings.R.string.next)

    // The else-if runs only one browser worker at a time: if both flags are set, terms opens first
    // and disclosures waits until openTerms is cleared.
    if (renderState.openTerms) {
      val worker = launchTermsAndConditions()
      context.runningWorker(worker) { action { state = state.copy(openTerms = false) } }
    } else if (renderState.openDisclosures) {
      val worker = launchDisclosures()
      context.runningWorker(worker) { action { state = state.copy(openDisclosures = false) } }
    }

    // The side effect is keyed by the index, so moving to another page starts a new effect that
    // logs that page's view.
    context.runningSideEffect(renderState.carouselIndex.toString()) {
      when (renderState.carouselIndex) {
        0 -> analytics.logCarouselFirstPageView()
        1 -> analytics.logCarouselSecondPageView()
        2 -> analytics.logCarouselThirdPageView()
      }
    }

    val data = CheckingInfoCarouselRendering.CarouselData(
        index = renderState.carouselIndex,
        title = ResourceString(titles[renderState.carouselIndex]),
        message = ResourceString(messages[renderState.carouselIndex]),
        buttonLabel = buttonText,
        showTerms = renderState.carouselIndex == 2
    )

    return CheckingInfoCarouselRendering(
        displayData = data,
        onPositionUpdated = context.eventHandler<Int> { state = state.copy(carouselIndex = it) },
        onButtonTapped = context.eventHandler {

          if (state.carouselIndex == 2) {
            // This is the last page, so the carousel is finished.
            analytics.logCarouselVisitCheckingClick()
            // Emits output and leaves the index at 2.
            setOutput(Unit)
          } else {
            state = state.copy(carouselIndex = state.carouselIndex + 1)
          }
        },
        onTermsTapped = context.eventHandler {
          analytics.logCarouselTosClick()
          // Setting the flag makes the next render start the terms worker.
          state = state.copy(openTerms = true)
        },
        onDisclosuresTapped = context.eventHandler {
          state = state.copy(openDisclosures = true)
        }
    )
  }

  override fun snapshotState(state: CheckingInfoCarouselState): Snapshot = state.toSnapshot()

  /** Opens the checking account terms in the browser. */
  private fun launchTermsAndConditions(): Worker<Unit> = Worker.from {
    browserLauncher.launchBrowser(R.string.checking_account_terms_url)
  }

  /** Opens the checking account disclosures in the browser. */
  private fun launchDisclosures(): Worker<Unit> = Worker.from {
    browserLauncher.launchBrowser(R.string.checking_account_diclosure_url)
  }

}
