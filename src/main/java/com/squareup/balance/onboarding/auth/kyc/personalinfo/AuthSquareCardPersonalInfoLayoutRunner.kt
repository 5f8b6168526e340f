/*
 * Binds the personal-info rendering to an inflated layout. The companion ties the rendering type
 * to its layout and builds a runner around each inflated view. Views are looked up once, at
 * construction. Each showRendering call points the back handler, continue button and action bar at
 * the new rendering's callbacks, then refreshes the name field and the nested address and
 * birth-date renderings. Both a back press and the up arrow call the decline callback.
 */
package com.squareup.balance.onboarding.auth.kyc.personalinfo

import android.view.View
import android.widget.EditText
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.noho.NohoActionBar
import com.squareup.noho.UpIcon
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub

/**
 * The UI for the personal info step of the KYC workflow.
 */
class AuthSquareCardPersonalInfoLayoutRunner(
  private val view: View
) : LayoutRunner<AuthSquareCardPersonalInfoRendering> {
  private val actionBar = NohoActionBar.findIn(view)
  private val ownerName: EditText = view.findViewById(R.id.owner_name)
  private val ownerAddress: WorkflowViewStub = view.findViewById(R.id.owner_address)
  private val ownerBirthDate: WorkflowViewStub = view.findViewById(R.id.owner_birthdate)
  private val continueButton: View = view.findViewById(R.id.continue_button)

  override fun showRendering(
    rendering: AuthSquareCardPersonalInfoRendering,
    viewEnvironment: ViewEnvironment
  ) {
    // Set again on every rendering so that it calls the current rendering's callback, not one from
    // an earlier rendering.
    view.setBackHandler { rendering.onDeclinePersonalInfo() }
    continueButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(v: View) {
        rendering.onSubmitPersonalInfo()
      }
    })

    configureActionBar(rendering)

    // Replaces whatever the name field holds with the rendering's value on every call.
    ownerName.setText(rendering.ownerName)
    // Each stub shows its nested rendering inside this layout, with the same view environment.
    ownerAddress.update(rendering.address, viewEnvironment)
    ownerBirthDate.update(rendering.birthDate, viewEnvironment)
  }

  private fun configureActionBar(rendering: AuthSquareCardPersonalInfoRendering) {
    // Builds from the current config, so only the title and up button change and other settings
    // are kept.
    actionBar.config = actionBar.config
        .buildUpon()
        .apply {
          setTitle(rendering.toolbarTitle)
          setUpButton(UpIcon.BACK_ARROW) { rendering.onDeclinePersonalInfo() }
        }
        .build()
  }

  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
      AuthSquareCardPersonalInfoRendering::class.asLegacyScreenKey(),
      R.layout.auth_square_card_personal_info_view,
      ScreenHint(),
      InflaterDelegate.Real,
      { screens, viewEnvironment ->
        LayoutRunnerCoordinator(screens, ::AuthSquareCardPersonalInfoLayoutRunner, viewEnvironment)
      }
  )
}
