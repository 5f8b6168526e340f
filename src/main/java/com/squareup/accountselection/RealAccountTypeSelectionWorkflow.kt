/*
 * Runs a two-state workflow where render turns the current state into one screen layer. Callbacks
 * from the account type screen and outputs from the child buyer language workflow become actions
 * that switch state or emit the output. The parcelable state is written by snapshotState and read
 * back by initialState, and buyer locale reads and updates go through the injected locale
 * override.
 */
package com.squareup.accountselection

import android.os.Parcel
import com.squareup.accountselection.AccountTypeSelectionOutput.AccountTypeSelected
import com.squareup.accountselection.AccountTypeSelectionOutput.AccountTypeSelectionCanceled
import com.squareup.accountselection.AccountTypeSelectionState.AccountTypeSelection
import com.squareup.accountselection.AccountTypeSelectionState.BuyerLanguageSelection
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.buyer.language.BuyerLanguageSelectionOutput
import com.squareup.buyer.language.BuyerLanguageSelectionProps
import com.squareup.buyer.language.BuyerLanguageSelectionWorkflow
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.CARD_OVER_SHEET
import com.squareup.container.PosLayering.SHEET
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import java.util.Locale
import javax.inject.Inject

/**
 * The [RealAccountTypeSelectionWorkflow] is the realization of the [AccountTypeSelectionWorkflow].
 * It is responsible for initiating the workflow given a set of [AccountTypeSelectionProps],
 * saving the state of its workflow via the [AccountTypeSelectionState]. and emitting an
 * [AccountTypeSelectionOutput] as the final and single output of this workflow. The workflow's
 * rendering is consisted of a set of screens associated with the appropriate layering options defined
 * in [PosLayering].
 */
@ContributesBinding(ActivityScope::class, boundType = AccountTypeSelectionWorkflow::class)
class RealAccountTypeSelectionWorkflow @Inject constructor(
  private val buyerLanguageSelectionWorkflow: BuyerLanguageSelectionWorkflow,
  private val buyerLocaleOverride: BuyerLocaleOverride
) : StatefulWorkflow<
  AccountTypeSelectionProps,
  AccountTypeSelectionState,
  AccountTypeSelectionOutput,
  Map<PosLayering, Screen<*, *>>
  >(), AccountTypeSelectionWorkflow {
  /**
   * Starts on AccountTypeSelection when there is no snapshot or its bytes are empty; otherwise the
   * parcelled state is restored, and a null read fails on the !! assertion.
   */
  override fun initialState(
    props: AccountTypeSelectionProps,
    snapshot: Snapshot?
  ): AccountTypeSelectionState = snapshot?.bytes
    ?.takeIf { it.size > 0 }
    ?.let { bytes ->
      // Restores the parcelled state written by snapshotState.
      val parcel = Parcel.obtain()
      val byteArray = bytes.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      // Unmarshalling leaves the position at the end of the data, so it is reset to 0 before
      // reading.
      parcel.setDataPosition(0)
      val restored =
        parcel.readParcelable<AccountTypeSelectionState>(Snapshot::class.java.classLoader)!!
      // The parcel is recycled only after the state has been read out of it.
      parcel.recycle()
      restored
    }
    ?: AccountTypeSelection

  override fun render(
    renderProps: AccountTypeSelectionProps,
    renderState: AccountTypeSelectionState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Each state renders exactly one layer: the picker on CARD_OVER_SHEET or the language child on
    // SHEET.
    return when (renderState) {
      is AccountTypeSelection -> {
        // Picking a type emits AccountTypeSelected without changing state, the language button
        // moves to BuyerLanguageSelection, and cancel emits AccountTypeSelectionCanceled.
        val accountTypeSelectionScreen =
          AccountTypeSelectionScreen(
            renderProps.accountTypes,
            renderProps.refundAmount,
            renderProps.countryCode,
            { t: CrPaymentAccountType -> context.actionSink.send(selectAccountType(t)) },
            { context.actionSink.send(selectBuyerLanguage()) },
            context.eventHandler { setOutput(AccountTypeSelectionCanceled) }
          ).asLegacyScreen().toPosLayer(CARD_OVER_SHEET)
        accountTypeSelectionScreen.withPersistence(false)
      }

      is BuyerLanguageSelection -> {
        // Locales are read from the override on every render, so the child sees a buyer locale
        // changed by updateBuyerLocale.
        val buyerLocale = buyerLocaleOverride.buyerLocale
        val deviceLocale = buyerLocaleOverride.deviceLocale
        val buyerLangScreenProps = BuyerLanguageSelectionProps(deviceLocale, buyerLocale)
        // Both child outputs return to AccountTypeSelection; only LanguageSelected also changes
        // the buyer locale.
        val buyerLangScreen =
          context.renderChild(
            buyerLanguageSelectionWorkflow,
            buyerLangScreenProps
          ) { output ->
            when (output) {
              is BuyerLanguageSelectionOutput.LanguageSelected -> {
                updateBuyerLocale(output.locale)
              }
              is BuyerLanguageSelectionOutput.ExitLanguageSelection -> {
                selectAccountTypeState()
              }
            }
          }.toPosLayer(SHEET)
        buyerLangScreen.withPersistence(false)
      }
    }
  }

  /**
   * Writes the state as a parcelable snapshot that initialState unmarshals.
   */
  override fun snapshotState(state: AccountTypeSelectionState): Snapshot =
    state.toSnapshot()

  private fun updateBuyerLocale(
    updatedBuyerLocale: Locale
  ): WorkflowAction<AccountTypeSelectionProps, AccountTypeSelectionState, AccountTypeSelectionOutput> =
    action {
      // The override is updated inside the action, before the state switches back to the account
      // type screen.
      buyerLocaleOverride.updateLocale(updatedBuyerLocale)
      state = AccountTypeSelection
    }

  private fun selectAccountTypeState():
    WorkflowAction<AccountTypeSelectionProps, AccountTypeSelectionState, AccountTypeSelectionOutput> =
    action { state = AccountTypeSelection }

  /**
   * Only reached from the language button of the account type screen.
   */
  private fun selectBuyerLanguage():
    WorkflowAction<AccountTypeSelectionProps, AccountTypeSelectionState, AccountTypeSelectionOutput> =
    action { state = BuyerLanguageSelection }

  /**
   * Internal rather than private, and the only action that emits AccountTypeSelected; the state is
   * left unchanged.
   */
  internal fun selectAccountType(
    accountType: CrPaymentAccountType
  ): WorkflowAction<AccountTypeSelectionProps, AccountTypeSelectionState, AccountTypeSelectionOutput> =
    action { setOutput(AccountTypeSelected(accountType)) }
}
