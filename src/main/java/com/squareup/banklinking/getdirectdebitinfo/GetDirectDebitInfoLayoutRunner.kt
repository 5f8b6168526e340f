/*
 * Binds the direct-debit details screen to its inflated layout. On each rendering it first
 * installs back and close handlers that call the current content's onCancel. It then shows exactly
 * one of three panels, chosen by the content variant: a loading spinner, a scroll view filled with
 * account and contact details, or a failure message. Views are looked up once and reused, so click
 * handlers are replaced on every render to capture that rendering's callbacks.
 */
package com.squareup.banklinking.getdirectdebitinfo

import android.view.View
import android.widget.ProgressBar
import com.squareup.banklinking.impl.R
import com.squareup.debounce.Debouncers
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoMessageView
import com.squareup.noho.NohoScrollView
import com.squareup.noho.UpIcon
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Built by the coordinator in the companion object with the inflated view; showRendering may then
 * run many times on the same instance.
 */
class GetDirectDebitInfoLayoutRunner(
  private val view: View
) : LayoutRunner<GetDirectDebitInfoScreen> {

  /**
   * All views are resolved once here, so each ID must exist in get_direct_debit_info_view for the
   * later calls on them to work.
   */
  private val actionBar = NohoActionBar.findIn(view)
  private val loadingView = view.findViewById<ProgressBar>(R.id.loading_view)
  private val successView = view.findViewById<NohoScrollView>(R.id.success_view)
  private val failureView = view.findViewById<NohoMessageView>(R.id.failure_view)
  private val holderName = view.findViewById<NohoLabel>(R.id.holder_name)
  private val accountNumber = view.findViewById<NohoLabel>(R.id.account_number)
  private val sortCode = view.findViewById<NohoLabel>(R.id.sort_code)
  private val reference = view.findViewById<NohoLabel>(R.id.reference)
  private val name = view.findViewById<NohoLabel>(R.id.name)
  private val organization = view.findViewById<NohoLabel>(R.id.organization)
  private val email = view.findViewById<NohoLabel>(R.id.email)
  private val address = view.findViewById<NohoLabel>(R.id.address)
  private val submitButton = view.findViewById<NohoButton>(R.id.submit_button)

  override fun showRendering(
    rendering: GetDirectDebitInfoScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // Set again on every render so that back always calls the newest content's onCancel, whichever
    // of the three states is shown.
    view.setBackHandler { rendering.content.onCancel.invoke() }

    configureActionBar(rendering)

    // Each branch hides the other two panels; for example, going from Loading to Failure leaves no
    // spinner on screen.
    when (val content = rendering.content) {
      is GetDirectDebitInfoScreen.Content.Loading -> onLoading()
      is GetDirectDebitInfoScreen.Content.Success -> onSuccess(content)
      is GetDirectDebitInfoScreen.Content.Failure -> onFailure(content)
    }
  }

  private fun configureActionBar(screen: GetDirectDebitInfoScreen) {
    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(ResourceString(com.squareup.onboardingv1legacy.R.string.add_bank_account))
            .setUpButton(UpIcon.X) { screen.content.onCancel.invoke() }
            .build()
    )
  }

  private fun onLoading() {
    successView.visibility = View.GONE
    failureView.visibility = View.GONE
    loadingView.visibility = View.VISIBLE
  }

  private fun onSuccess(screen: GetDirectDebitInfoScreen.Content.Success) {
    holderName.text = screen.holderName
    accountNumber.text = screen.accountNumber
    sortCode.text = screen.sortCode
    reference.text = screen.reference
    name.text = screen.name
    organization.text = screen.organization
    email.text = screen.email
    address.text = screen.address
    // Replaced on each Success render, so a tap calls the latest screen's onSubmit; unlike the
    // failure button, it is not wrapped in a debouncer.
    submitButton.setOnClickListener { screen.onSubmit() }

    loadingView.visibility = View.GONE
    failureView.visibility = View.GONE
    successView.visibility = View.VISIBLE
  }

  private fun onFailure(screen: GetDirectDebitInfoScreen.Content.Failure) {
    failureView.setTitle(screen.title)
    failureView.setMessage(screen.message)
    // The primary button of the failure message cancels the flow, and the click goes through
    // Debouncers.debounceRunnable.
    failureView.setPrimaryButtonOnClickListener(Debouncers.debounceRunnable { screen.onCancel.invoke() })

    loadingView.visibility = View.GONE
    successView.visibility = View.GONE
    failureView.visibility = View.VISIBLE
  }

  /**
   * Registers the screen key, the layout resource and the factory, so that LayoutRunnerCoordinator
   * creates one runner for each inflated view.
   */
  companion object : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    GetDirectDebitInfoScreen::class.asLegacyScreenKey(),
    R.layout.get_direct_debit_info_view,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::GetDirectDebitInfoLayoutRunner, viewEnvironment)
    }
  )
}
