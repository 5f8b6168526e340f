package com.squareup.securetouch

import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.statusbar.event.StatusBarEventManager
import com.squareup.ui.main.PosContainer
import com.squareup.mortar.disposeOnExit
import com.squareup.mortar.subscribeWith
import javax.inject.Inject
import mortar.MortarScope

/**
 * Runs [RealSecureTouchWorkflow] in the container while the reader owns the touch screen (the
 * status bar is hidden meanwhile). A result that ends PIN entry takes the workflow's screens away
 * before the result runner acts on it; the accessibility pad's layout only goes to the result
 * runner.
 */
class RealSecureTouchWorkflowRunner @Inject constructor(
  private val container: PosContainer,
  private val secureTouchWorkflowResultRunner: RealSecureTouchWorkflowResultRunner,
  private val tenderInEdit: TenderInEdit,
  private val statusBarEventManager: StatusBarEventManager,
  private val transaction: Transaction,
  workflow1: RealSecureTouchWorkflow,
  viewFactory: RealSecureTouchViewBuilder,
  private val analyticsFactory: SecureTouchAnalyticsLogger.Factory
) : DynamicPropsWorkflowV2Runner<SecureTouchProps, SecureTouchResult>(
  SecureTouchWorkflowRunner.NAME,
  container.nextHistory(),
  viewFactory
), SecureTouchWorkflowRunner {
  override val workflow1: RealSecureTouchWorkflow = workflow1

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)
    statusBarEventManager.onStatusBarAvailable(false)
    onUpdateScreens().subscribeWith(newScope) {
      container.pushStack(it)
    }
    onResult()
      .subscribe { result ->
        if (result !is MadeKeypadActive) {
          container.goBackPastWorkflow(SecureTouchWorkflowRunner.NAME)
        }
        secureTouchWorkflowResultRunner.onResult(result)
      }
      .disposeOnExit(newScope)
  }

  override fun onExitScope() {
    statusBarEventManager.onStatusBarAvailable(true)
    super.onExitScope()
  }

  override fun startWorkflow(props: SecureTouchProps) {
    // Within a payment's card tender the events carry the PIN try; a refund's carry none.
    val paymentAttemptIndex =
      if (transaction.hasPayment() && tenderInEdit.isSmartCardTender) {
        props.pinRequestData.pinEntryState.tryIndex()
      } else {
        null
      }
    analyticsFactory.create(paymentAttemptIndex).logStartFlow()
    this.props = props
    ensureWorkflow()
  }

  private fun SecureTouchPinEntryState.tryIndex(): Int =
    when (this) {
      PinFirstTry -> 0
      PinRetry -> 1
      PinLastTry -> 2
    }
}
