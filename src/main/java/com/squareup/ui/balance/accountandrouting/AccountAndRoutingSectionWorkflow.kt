/*
 * Runs the account and routing section as a state machine over loading, displaying, error, hidden
 * and full-fetch states. At start, feature flags decide whether the section is hidden; otherwise a
 * saved state is restored or a fresh load begins. The two loading-type states render the fetch
 * child workflow, the displaying state renders the show child, and the error and hidden states
 * render Hide. Turning the switch on starts a full fetch, and if that fetch still returns no
 * account number, a two-factor modal output is sent. When the props become From2FASuccess, the
 * section reloads and reports that the refresh was handled.
 */
package com.squareup.ui.balance.accountandrouting

import android.os.Parcel
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BIZBANK_STORED_BALANCE
import com.squareup.settings.server.Features.Feature.DEPOSITS_SHOW_ACCOUNT_AND_ROUTING
import com.squareup.ui.balance.accountandrouting.AccountAndRoutingSectionOutput.HandledTwoFactorDataRefresh
import com.squareup.ui.balance.accountandrouting.AccountAndRoutingSectionOutput.ShowTwoFactorModal
import com.squareup.ui.balance.accountandrouting.AccountAndRoutingSectionProps.From2FASuccess
import com.squareup.ui.balance.accountandrouting.AccountAndRoutingSectionRendering.ScreenState.Hide
import com.squareup.ui.balance.accountandrouting.AccountAndRoutingSectionState.DisplayingAccountAndRouting
import com.squareup.ui.balance.accountandrouting.AccountAndRoutingSectionState.DisplayingErrorAccountAndRouting
import com.squareup.ui.balance.accountandrouting.AccountAndRoutingSectionState.FetchingFullAccountAndRouting
import com.squareup.ui.balance.accountandrouting.AccountAndRoutingSectionState.HideAccountAndRouting
import com.squareup.ui.balance.accountandrouting.AccountAndRoutingSectionState.LoadingAccountAndRouting
import com.squareup.ui.balance.accountandrouting.FetchAccountAndRoutingOutput.AccountFailed
import com.squareup.ui.balance.accountandrouting.FetchAccountAndRoutingOutput.AccountRetrieved
import com.squareup.ui.balance.accountandrouting.FetchAccountAndRoutingOutput.NoAccess
import com.squareup.ui.balance.accountandrouting.ShowAccountAndRoutingOutput.OnAccountToggleSwitched
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

@OptIn(WorkflowUiExperimentalApi::class)
class AccountAndRoutingSectionWorkflow @Inject constructor(
  private val features: Features,
  private val showAccountAndRoutingWorkflow: ShowAccountAndRoutingWorkflow,
  private val fetchAccountAndRoutingWorkflow: FetchAccountAndRoutingWorkflow
) : StatefulWorkflow<
  AccountAndRoutingSectionProps,
  AccountAndRoutingSectionState,
  AccountAndRoutingSectionOutput,
  AccountAndRoutingSectionRendering>() {

  override fun initialState(
    props: AccountAndRoutingSectionProps,
    snapshot: Snapshot?
  ): AccountAndRoutingSectionState {
    // The section is hidden only when both flags are off; either flag alone enables it.
    return if (
      !features.isEnabled(DEPOSITS_SHOW_ACCOUNT_AND_ROUTING) &&
      !features.isEnabled(BIZBANK_STORED_BALANCE)
    ) {
      HideAccountAndRouting
    } else {
      // A null or zero-length snapshot falls through to a fresh LoadingAccountAndRouting().
      snapshot?.bytes
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          // Restores the state parcelled by snapshotState.
          val parcel = Parcel.obtain()
          val byteArray = bytes.toByteArray()
          parcel.unmarshall(byteArray, 0, byteArray.size)
          parcel.setDataPosition(0)
          // The `!!` throws if the bytes do not hold a parcelable of this type, so a corrupt
          // snapshot fails here instead of yielding a null state.
          val restored = parcel.readParcelable<AccountAndRoutingSectionState>(
              Snapshot::class.java.classLoader
          )!!
          // The parcel is recycled only after the value has been read out of it, so the restored
          // object stays usable.
          parcel.recycle()
          restored
        }
        ?.setDefaultSwitchState()
        ?: LoadingAccountAndRouting()
    }
  }

  override fun onPropsChanged(
    old: AccountAndRoutingSectionProps,
    new: AccountAndRoutingSectionProps,
    state: AccountAndRoutingSectionState
  ): AccountAndRoutingSectionState {
    // Whenever the new props are From2FASuccess, any current state is replaced by a new load
    // created with `true`. All other prop changes keep the default behaviour.
    return when (new) {
      is From2FASuccess -> LoadingAccountAndRouting(true)
      else -> {
        super.onPropsChanged(old, new, state)
      }
    }
  }

  override fun render(
    renderProps: AccountAndRoutingSectionProps,
    renderState: AccountAndRoutingSectionState,
    context: RenderContext
  ): AccountAndRoutingSectionRendering = when (renderState) {
    is LoadingAccountAndRouting -> context.renderChild(
        fetchAccountAndRoutingWorkflow,
        FetchAccountAndRoutingProps(),
        "loading_account_and_routing"
    ) {
        // Each fetch result replaces the loading state. AccountRetrieved only takes effect if the
        // state is still LoadingAccountAndRouting.
        action {
          when (it) {
            is AccountRetrieved -> {
              (state as? LoadingAccountAndRouting)?.run {
                // The switch stays on only if it was on and the account has a number. For example,
                // switchState true with a null account_number displays with the switch off.
                state = DisplayingAccountAndRouting(
                    account = it.account,
                    switchState = switchState && !it.account.account_number.isNullOrEmpty(),
                    directDepositLimit = it.limit,
                )
              }
            }
            // A failed fetch moves to the error state, which renders the same Hide screen as the
            // hidden state.
            AccountFailed -> state = DisplayingErrorAccountAndRouting
            NoAccess -> state = HideAccountAndRouting
          }

          // The output is sent after any fetch result, including a failure, while the props are
          // From2FASuccess, so the parent learns that the post-2FA refresh is done.
          if (props is From2FASuccess) {
            setOutput(HandledTwoFactorDataRefresh)
          }
        }
      }

    is DisplayingAccountAndRouting -> context.renderChild(
        showAccountAndRoutingWorkflow,
        ShowAccountAndRoutingProps(
            account = renderState.account,
            switchState = renderState.switchState,
            directDepositLimit = renderState.directDepositLimit
        )
    ) {
        action {
          (state as? DisplayingAccountAndRouting)
              ?.also { oldState ->
                when (it) {
                  // Turning the switch off is a local copy with no fetch. Turning it on starts a
                  // full fetch and carries the current limit as a cache.
                  OnAccountToggleSwitched -> {
                    state = if (oldState.switchState) {
                      oldState.copy(switchState = false)
                    } else {
                      // directDepositLimit may be null here; it is passed as the fetch props'
                      // limit.
                      FetchingFullAccountAndRouting(oldState.directDepositLimit)
                    }
                  }
                }
              }
        }
      }

    DisplayingErrorAccountAndRouting -> AccountAndRoutingSectionRendering(Hide)

    HideAccountAndRouting -> AccountAndRoutingSectionRendering(Hide)

    is FetchingFullAccountAndRouting -> context.renderChild(
        fetchAccountAndRoutingWorkflow,
        FetchAccountAndRoutingProps(renderState.cachedLimit),
        "fetching_full_account_and_routing"
    ) {
        action {
          state = when (it) {
            is AccountRetrieved -> {
              val account = it.account
              // A missing number after a full fetch means the details need two-factor auth. The
              // modal is requested and the account is shown with the switch off and no limit.
              if (account.account_number.isNullOrEmpty()) {
                setOutput(ShowTwoFactorModal)
                DisplayingAccountAndRouting(
                    account = account,
                    switchState = false,
                    directDepositLimit = null
                )
              } else {
                // The full number came back, so the switch is shown on with the limit returned by
                // the fetch.
                DisplayingAccountAndRouting(
                    account = account,
                    switchState = true,
                    directDepositLimit = it.limit
                )
              }
            }
            else -> DisplayingErrorAccountAndRouting
          }
        }
      }
  }

  /**
   * After a restore, a displayed account always starts with the switch off, so the full details
   * are not shown again until the user toggles the switch. Other states come back unchanged.
   */
  private fun AccountAndRoutingSectionState.setDefaultSwitchState(): AccountAndRoutingSectionState {
    return when (this) {
      is DisplayingAccountAndRouting -> copy(switchState = false)
      else -> this
    }
  }

  /**
   * The resulting bytes are what initialState unmarshals through a Parcel.
   */
  override fun snapshotState(state: AccountAndRoutingSectionState): Snapshot {
    return state.toSnapshot()
  }
}
