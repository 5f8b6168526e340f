/*
 * Binds the checking-info carousel layout to its rendering. On each update it moves the image
 * pager and the page dots to the rendering's index, fills the title, message, button label and
 * terms, and wires the callbacks to the current rendering. The primary action sits either in an
 * in-layout button or, when the layout has none, in the action bar. The companion object ties this
 * runner to the rendering's screen key and layout, so one runner is built for each inflated view.
 */
package com.squareup.balance.squarecard.carousel

import android.content.Context
import android.view.View
import com.squareup.balance.squarecard.carousel.views.CheckingInfoCarouselDots
import com.squareup.balance.squarecard.carousel.views.CheckingInfoCarouselView
import com.squareup.balance.squarecard.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionButtonStyle
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.phrase.Phrase
import com.squareup.ui.LinkSpan
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.setVisibleOrGone
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.DisplayDataLayoutRunner
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.ViewEnvironment

class CheckingInfoCarouselLayoutRunner(
  private val view: View
) : DisplayDataLayoutRunner<CheckingInfoCarouselRendering.CarouselData, CheckingInfoCarouselRendering>() {

  private val actionBar = NohoActionBar.findIn(view)
  private val context: Context = view.context
  private val imageCarousel = view.findViewById<CheckingInfoCarouselView>(
      R.id.image_carousel_view
  )
  private val title = view.findViewById<NohoLabel>(R.id.carousel_title)
  private val message = view.findViewById<NohoLabel>(R.id.carousel_message)
  /**
   * Every use goes through a safe call, because the layout may lack this button; when it is null,
   * the action bar takes over the primary action.
   */
  private val button = view.findViewById<NohoButton>(R.id.carousel_button)
  private val dots = view.findViewById<CheckingInfoCarouselDots>(R.id.image_carousel_dots)
  private val terms = view.findViewById<NohoLabel>(R.id.carousel_terms)

  override fun showUpdatedDisplayDataRendering(viewEnvironment: ViewEnvironment) {
    val displayData = currentRendering.displayData
    dots.updatePosition(currentRendering.displayData.index)
    imageCarousel.updatePosition(currentRendering.displayData.index)
    // Swipes are only reported upward here; the dots and the pager follow whatever index the next
    // rendering carries.
    imageCarousel.onPageChangeListener = { newPosition ->
      currentRendering.onPositionUpdated(newPosition)
    }
    title.text = displayData.title.evaluate(context)
    message.text = displayData.message.evaluate(context)
    button?.text = displayData.buttonLabel.evaluate(context)
    button?.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        currentRendering.onButtonTapped()
      }
    })

    // The terms text is rebuilt on every update, even when it is hidden; its visibility is set
    // separately.
    setupTerms()
    terms.setVisibleOrGone(displayData.showTerms)

    actionBar.setConfig(
        with(actionBar.config.buildUpon()) {
          setTitle(ResourceString(R.string.carousel_page_title))
          // Without an in-layout button, the action bar carries the primary action.
          if (button == null) {
            setActionButton(
                NohoActionButtonStyle.PRIMARY,
                displayData.buttonLabel,
                command = currentRendering.onButtonTapped
            )
          }
          build()
        }
    )
    // An empty handler, so the back key does nothing on this screen.
    view.setBackHandler {}
  }

  /**
   * Builds two clickable spans, each with its own URL resource and tap callback, and puts them
   * into the carousel_terms pattern at its tos and disclosures keys.
   */
  private fun setupTerms() {
    val tosLink = LinkSpan.Builder(context)
        .url(R.string.checking_account_terms_url)
        .linkColor(com.squareup.noho.R.color.noho_text_hint)
        .onClick { currentRendering.onTermsTapped() }
        .clickableText(R.string.carousel_terms_terms_of_service)
        .asSpannable()

    val disclosuresLink = LinkSpan.Builder(context)
        .url(R.string.checking_account_diclosure_url)
        .linkColor(com.squareup.noho.R.color.noho_text_hint)
        .onClick { currentRendering.onDisclosuresTapped() }
        .clickableText(R.string.carousel_terms_legal_disclosures)
        .asSpannable()

    terms.text = Phrase.from(context, R.string.carousel_terms)
        .put("tos", tosLink)
        .put("disclosures", disclosuresLink)
        .format()
  }

  /**
   * Maps the rendering's legacy screen key to this layout and creates the runner with the inflated
   * view through LayoutRunnerCoordinator.
   */
  companion object :
      BasePosViewBuilder.LayoutBinding by
      BasePosViewBuilder.RealLayoutBinding(
          CheckingInfoCarouselRendering::class.asLegacyScreenKey(),
          R.layout.checking_info_carousel_info_layout,
          ScreenHint(),
          InflaterDelegate.Real,
          { screens, viewEnvironment ->
            LayoutRunnerCoordinator(screens, ::CheckingInfoCarouselLayoutRunner, viewEnvironment)
          }
      )
}
