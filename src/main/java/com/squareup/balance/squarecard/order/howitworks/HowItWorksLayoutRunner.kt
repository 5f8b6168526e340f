/*
 * Binds a HowItWorksScreen to the how_it_works_view layout and switches between two variants on
 * isChecking. The checking variant hides the title group, shows the image, uses the checking
 * titles and button label, turns off the bottom lines of the first two bulletins, and titles the
 * action bar. The other variant reverses the visibility, links the bulletins with lines and leaves
 * the action bar untitled. System back and the X button call onBack, and the continue button calls
 * onContinue.
 */
package com.squareup.balance.squarecard.order.howitworks

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.squareup.balance.squarecard.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.setGone
import com.squareup.util.setVisible
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

internal class HowItWorksLayoutRunner(
  private val view: View
) : LayoutRunner<HowItWorksScreen> {

  /**
   * Registers this runner for the screen class. It inflates how_it_works_view and creates one
   * runner per view through LayoutRunnerCoordinator. HowItWorksViewBuilder is built from this
   * companion.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      HowItWorksScreen::class.asLegacyScreenKey(),
      R.layout.how_it_works_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::HowItWorksLayoutRunner, viewEnvironment)
      }
  )

  private val actionBar = NohoActionBar.findIn(view)
  private val titleGroup = view.findViewById<Group>(R.id.title_group)
  private val image = view.findViewById<ImageView>(R.id.how_to_image)
  private val continueButton = view.findViewById<NohoButton>(R.id.how_to_continue_button)
  private val firstBulletin =
    view.findViewById<HowItWorksListItem>(R.id.how_to_first_bulletin)
  private val secondBulletin =
    view.findViewById<HowItWorksListItem>(R.id.how_to_second_bulletin)
  private val thirdBulletin =
    view.findViewById<HowItWorksListItem>(R.id.how_to_third_bulletin)

  override fun showRendering(
    rendering: HowItWorksScreen,
    viewEnvironment: ViewEnvironment
  ) {

    // Each branch sets every property the other branch changes, because the same views are reused
    // across renderings. A property left out would keep the previous rendering's value. The third
    // bulletin's line is not set in either branch, so it keeps the value from its XML attribute.
    if (rendering.isChecking) {
      titleGroup.setGone()
      image.setVisible()
      firstBulletin.setTitle(R.string.how_it_works_title_1_checking)
      firstBulletin.drawBottomLine(false)
      secondBulletin.setTitle(R.string.how_it_works_title_2_checking)
      secondBulletin.drawBottomLine(false)
      thirdBulletin.setTitle(R.string.how_it_works_title_3_checking)
      continueButton.setText(R.string.how_it_works_continue_label)
    } else {
      titleGroup.setVisible()
      image.setGone()
      firstBulletin.setTitle(R.string.how_it_works_title_1)
      firstBulletin.drawBottomLine(true)
      secondBulletin.setTitle(R.string.how_it_works_title_2)
      secondBulletin.drawBottomLine(true)
      thirdBulletin.setTitle(R.string.how_it_works_title_3)
      continueButton.setText(com.squareup.common.strings.R.string.continue_label)
    }

    // Both the back handler and the up button are set again on each rendering, so they call the
    // latest rendering's onBack rather than one captured earlier.
    view.setBackHandler(rendering.onBack)

    val actionBarConfig = actionBar.config.buildUpon().apply {
      if (rendering.isChecking) {
        setTitle(ResourceString(R.string.how_it_works_action_bar_title))
      } else {
        setTitle(TextModel.empty)
      }
      setUpButton(UpIcon.X) {
        rendering.onBack()
      }
    }.build()
    actionBar.setConfig(actionBarConfig)

    // A new listener replaces the old one on each rendering, so the button is bound to the current
    // onContinue. Debouncing drops rapid repeat taps.
    continueButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onContinue()
      }
    })
  }
}
