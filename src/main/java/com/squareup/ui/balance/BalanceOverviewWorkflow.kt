/*
 * Drives the balance applet's home screen and the flows opened over it. The state records which
 * flow is open and the home state to return to. Each render builds the body from a home state: the
 * current one, or the saved previous one while a flow is open. It then adds a card or sheet layer
 * for the active flow. Child outputs either move to a state that wraps the home state or restore
 * the saved home state, sometimes with its id bumped. Home children are keyed by that id, so
 * bumping it replaces them with fresh instances.
 */
package com.squareup.ui.balance

import com.squareup.applet.ActionBarNavigationHelper
import com.squareup.applet.Applet
import com.squareup.appletsdrawer.AppletsDrawerRunner
import com.squareup.balance.applet.impl.R
import com.squareup.balance.core.BalanceStatusSettings
import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthInput
import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthResult
import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthWorkflow
import com.squareup.balance.core.twofactorauth.qualifiers.AccountAndRoutingTwoFactor
import com.squareup.balance.squarecard.carousel.CarouselVisibility
import com.squareup.balance.squarecard.carousel.CheckingInfoCarouselWorkflow
import com.squareup.balance.transferin.AddMoneyWorkflow
import com.squareup.balance.transferout.TransferOutWorkflow
import com.squareup.banklinking.ChangeInstrumentWarningProps
import com.squareup.banklinking.LinkBankAccountProps
import com.squareup.banklinking.LinkBankAccountWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.debitcard.LinkDebitCardProps
import com.squareup.debitcard.LinkDebitCardWorkflow
import com.squareup.instantdeposit.InstantDepositRunner
import com.squareup.instantdeposit.InstrumentChangedWorkflow
import com.squareup.noho.Badge
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.Permission
import com.squareup.transferreports.TransferReportsWorkflow
import com.squareup.ui.balance.accountandrouting.AccountAndRoutingSectionProps
import com.squareup.ui.balance.accountandrouting.AccountAndRoutingSectionWorkflow
import com.squareup.ui.balance.header.BalanceHeaderWorkflow
import com.squareup.ui.balance.recentactivity.BalanceRecentActivityWorkflow
import com.squareup.ui.balance.section.BalanceSectionWorkflow
import com.squareup.ui.balance.section.Section
import com.squareup.ui.balance.upsell.BalanceSquareCardUpsellWorkflow
import com.squareup.ui.settings.SettingsAppletGateway
import com.squareup.util.Optional
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/**
 * The flow workflows are injected as dagger.Lazy, so each one is built only when get() is first
 * called while its state renders. The home-screen children are injected directly.
 */
internal class BalanceOverviewWorkflow @Inject constructor(
  internal val carouselVisibility: CarouselVisibility,
  private val balanceHeaderWorkflow: BalanceHeaderWorkflow,
  private val balanceSquareCardUpsellWorkflow: BalanceSquareCardUpsellWorkflow,
  private val balanceRecentActivityWorkflow: BalanceRecentActivityWorkflow,
  private val balanceSectionWorkflow: BalanceSectionWorkflow,
  private val accountAndRoutingSectionWorkflow: AccountAndRoutingSectionWorkflow,
  private val checkingInfoCarouselWorkflow: dagger.Lazy<CheckingInfoCarouselWorkflow>,
  private val addMoneyWorkflow: dagger.Lazy<AddMoneyWorkflow>,
  private val transferOutWorkflow: dagger.Lazy<TransferOutWorkflow>,
  private val instrumentChangedWorkflow: dagger.Lazy<InstrumentChangedWorkflow>,
  private val linkBankAccountWorkflow: dagger.Lazy<LinkBankAccountWorkflow>,
  private val linkDebitCardWorkflow: dagger.Lazy<LinkDebitCardWorkflow>,
  private val transferReportsWorkflow: dagger.Lazy<TransferReportsWorkflow>,
  @AccountAndRoutingTwoFactor
  private val accountAndRoutingTwoFactorAuthWorkflow: dagger.Lazy<BalanceTwoFactorAuthWorkflow>,
  private val settingsAppletGateway: SettingsAppletGateway,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  private val actionBarNavigationHelper: ActionBarNavigationHelper,
  private val appletsDrawerRunner: AppletsDrawerRunner,
  private val balanceApplet: BalanceApplet,
  private val balanceStatusSettings: BalanceStatusSettings
) : StatefulWorkflow<
    Section,
    BalanceOverviewState,
    BalanceOverviewOutput,
    Map<PosLayering, Screen<*, *>>
    >() {

  // Props and snapshot are ignored. Every session starts at home with id 0, no previous state and
  // no badge, and snapshotState returning null means no state is restored.
  override fun initialState(
    props: Section,
    snapshot: Snapshot?
  ): BalanceOverviewState = BalanceOverviewState.ShowingHomeScreen(id = 0L, previousState = null, badge = null)

  override fun render(
    renderProps: Section,
    renderState: BalanceOverviewState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val isShowingHomeScreen = renderState is BalanceOverviewState.ShowingHomeScreen

    if (isShowingHomeScreen) {
      // The side effect runs only while the home state is rendered, so the status refresh starts
      // again each time home is re-entered. The id in the key also starts a new refresh when a
      // bumped home state replaces the current one.
      context.runningSideEffect(
          "fetch-balance-status-${(renderState as BalanceOverviewState.ShowingHomeScreen).id}"
      ) {
        balanceStatusSettings.refresh()
      }
    }

    if (isShowingHomeScreen) {
      // The action checks the state again because it runs after the worker emits, when the state
      // may no longer be home. A true result opens the carousel over the current home state.
      context.runningWorker(Worker.from { carouselVisibility.shouldShow() }) { shouldShow ->
        action {
          val homeScreen = state as? BalanceOverviewState.ShowingHomeScreen
          if (shouldShow && homeScreen != null) {
            state = BalanceOverviewState.ShowingCheckingInfoCarousel(homeScreen)
          }
        }
      }
    }

    val mainBodyScreen =
      if (isShowingHomeScreen) {
        balanceOverviewScreen(
            renderProps,
            renderState as BalanceOverviewState.ShowingHomeScreen,
            context
        )
      } else {
        // Every state other than home carries the home state it was opened from, so the body stays
        // in place under the modal. The !! throws if a non-home state has no previous state.
        balanceOverviewScreen(
            renderProps,
            renderState.previousState!!,
            context
        )
      }

    // Home shows no modal. Each other state renders exactly one child flow. Most map to a card
    // layer, and two-factor maps to a sheet.
    val modals: Map<PosLayering, Screen<*, *>>? = when (renderState) {
      is BalanceOverviewState.ShowingHomeScreen -> null
      is BalanceOverviewState.ShowingCheckingInfoCarousel -> context.renderChild(
          checkingInfoCarouselWorkflow.get(),
          Unit
      ) { action { goToPreviousState(false) } }.asLegacyScreen()
          .toPosLayer(PosLayering.CARD)
      is BalanceOverviewState.TransferringIn -> context.renderChild(
          addMoneyWorkflow.get(),
          renderState.addMoneyProps
      ) { addMoneyResult ->
        AddMoneyResultUpdater(addMoneyResult, this)
      }
      is BalanceOverviewState.TransferringOut -> context.renderChild(
          transferOutWorkflow.get(),
          renderState.transferOutProps
      ) { transferOutOutput ->
        TransferOutOutputUpdater(transferOutOutput, this, renderState)
      }
      is BalanceOverviewState.InstrumentChanged -> context.renderChild(
          instrumentChangedWorkflow.get(),
          renderState.instrumentChangedProps
      ) { instrumentChangedOutput ->
        InstrumentChangedUpdater(instrumentChangedOutput, this)
      }
      is BalanceOverviewState.LinkingBankAccount -> context.renderChild(
          linkBankAccountWorkflow.get(),
          renderState.linkBankAccountProps
      ) {
        // Returning from a bank link bumps the id, for example from 2 to 3. The home children then
        // get new keys such as "BalanceHeaderWorkflow-3" and start over with fresh data.
        action { goToPreviousState(true) }
      }
      is BalanceOverviewState.LinkingDebitCard -> context.renderChild(
          linkDebitCardWorkflow.get(),
          renderState.linkDebitCardProps
      ) {
        // Same reasoning as bank linking: after a debit card link the home children are rebuilt
        // under a new id.
        action { goToPreviousState(true) }
      }
      is BalanceOverviewState.ShowingTransferReportsDetail -> context.renderChild(
          transferReportsWorkflow.get(),
          renderState.transferReportsDetailProps
      ) {
        // The transfer reports detail changes nothing on the home screen, so the saved home state
        // comes back unchanged, with the same id and the same child instances.
        action { goToPreviousState(false) }
      }
      is BalanceOverviewState.ShowingAccountAndRoutingTwoFactor -> context.renderChild(
          accountAndRoutingTwoFactorAuthWorkflow.get(),
          BalanceTwoFactorAuthInput(null, R.string.account_details_two_fa_title)
      ) { output ->
        action {
          // The sheet always returns to the home state without bumping the id. is2FAComplete
          // becomes true only on TwoFactorCompleted, which switches the account-and-routing props to
          // From2FASuccess.
          state.previousState?.let {
            // Only the completion flag changes here. The id stays the same, so the
            // account-and-routing child keeps its key and simply receives new props.
            state = it.copy(is2FAComplete = output is BalanceTwoFactorAuthResult.TwoFactorCompleted)
          }
        }
      }
          .toPosLayer(PosLayering.SHEET)
    }

    // With no modal the result has only the BODY layer. Otherwise the body is combined with the
    // layer from the flow. putAll runs after BODY is added, so a BODY key from the modal would
    // replace the body.
    return if (modals == null) {
      mainBodyScreen.toPosLayer(PosLayering.BODY)
    } else {
      mutableMapOf<PosLayering, Screen<*, *>>(PosLayering.BODY to mainBodyScreen).apply {
        putAll(modals)
      }
    }
  }

  override fun snapshotState(state: BalanceOverviewState): Snapshot? = null

  // In the home state previousState is null and this does nothing. Otherwise it restores the saved
  // home state. With incrementId its id goes up by one, for example id 5 becomes 6, which rekeys
  // the home children.
  private fun WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater.goToPreviousState(
    incrementId: Boolean
  ) {
    state.previousState?.let {
      state = if (incrementId) it.copy(id = it.id + 1) else it
    }
  }

  // Makes the restore step callable from updater classes that receive an Updater instead of
  // running inside this class's actions.
  internal fun goToPreviousState(
    updater: WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater,
    incrementId: Boolean
  ) = updater.goToPreviousState(incrementId)

  // region Render functions
  private fun balanceOverviewScreen(
    renderProps: Section,
    renderState: BalanceOverviewState.ShowingHomeScreen,
    context: RenderContext
  ): Screen<*, *> {
    // Maps each applet badge emission to an optional action bar badge. It stores the value only
    // while the state is home, and a hidden badge becomes null. The worker is started from this
    // function, so it also runs while a modal is open, but emissions are dropped then.
    context.runningWorker(balanceApplet.badge()
        .map { toActionBarBadge(it) }
        .asWorker()) { badge ->
      action {
        (state as? BalanceOverviewState.ShowingHomeScreen)?.let {
          state = it.copy(badge = badge.valueOrNull)
        }
      }
    }

    // Each home child is keyed by its class simple name plus the home id. Keeping the same id
    // keeps the same child instances across renders, and a new id replaces all of them at once.
    return BalanceOverviewScreen(
        badge = renderState.badge,
        hasDrawerButton = actionBarNavigationHelper.hasDrawerButton,
        balanceHeaderScreen = context.renderChild(
            balanceHeaderWorkflow,
            "${BalanceHeaderWorkflow::class.java.simpleName}-${renderState.id}"
        ) { output ->
          action { BalanceHeaderOutputUpdater(output)(this) }
        },
        balanceSquareCardUpsellScreen = context.renderChild(
            balanceSquareCardUpsellWorkflow,
            "${BalanceSquareCardUpsellWorkflow::class.java.simpleName}-${renderState.id}"
        ) {
          action {
            (state as? BalanceOverviewState.ShowingHomeScreen)?.let {
              // Any output from the upsell opens the checking info carousel over the current home
              // state. It is ignored if home is no longer showing.
              state = BalanceOverviewState.ShowingCheckingInfoCarousel(it)
            }
          }
        },
        balanceRecentActivityScreen = context.renderChild(
            balanceRecentActivityWorkflow,
            "${BalanceRecentActivityWorkflow::class.java.simpleName}-${renderState.id}"
        ) { output ->
          action { RecentActivityOutputUpdater(output)(this) }
        },
        balanceSectionScreen = context.renderChild(
            balanceSectionWorkflow,
            renderProps,
            "${BalanceSectionWorkflow::class.java.simpleName}-${renderState.id}"
        ) { output ->
          action { BalanceSectionOutputUpdater(output)(this) }
        },

        accountAndRoutingSectionRendering = context.renderChild(
            accountAndRoutingSectionWorkflow,
            props = when {
              // The section gets From2FASuccess only after the two-factor sheet reported
              // completion for this home state. Any other result sets the flag back to false, so
              // Default is shown.
              renderState.is2FAComplete -> AccountAndRoutingSectionProps.From2FASuccess
              else -> AccountAndRoutingSectionProps.Default
            },
            key = "${AccountAndRoutingSectionWorkflow::class.java.simpleName}-${renderState.id}",
            handler = { output ->
              action {
                (state as? BalanceOverviewState.ShowingHomeScreen)?.let {
                  // Any output from the account-and-routing section opens the two-factor sheet,
                  // which keeps this home state for the return.
                  state = BalanceOverviewState.ShowingAccountAndRoutingTwoFactor(it)
                }
              }
            }
        ),

        onBack = BalanceOverviewExitAction(context, this),
        onUpButtonClicked = { appletsDrawerRunner.toggleDrawer() },
        onSwipeRefresh = BalanceOverviewRefreshAction(context, this)
    ).asLegacyScreen()
  }
  // endregion

  // region Helper functions
  internal fun navigateToDepositSettings() {
    // Nothing happens when instant deposits are not visible in settings. When they are, the
    // deposit settings screen opens only after the employee passes the SETTINGS permission check.
    if (settingsAppletGateway.isInstantDepositsVisible) {
      employeePermissionEnforcer.runWhenAccessGranted(
          Permission.SETTINGS,
          object : EmployeePermissionEnforcer.When() {
            override fun success() {
              settingsAppletGateway.activateDepositsSettings()
            }
          })
    }
  }

  internal fun linkingBankAccount(
    previousState: BalanceOverviewState.ShowingHomeScreen,
    instantPayoutIntent: Boolean,
    snapshot: InstantDepositRunner.Snapshot
  ): BalanceOverviewState.LinkingBankAccount {
    // A card counts as linked when the instant deposit snapshot reports one. This sets both the
    // props flag and whether a warning is shown.
    val hasLinkedCard = snapshot.linkedCard() != null

    return BalanceOverviewState.LinkingBankAccount(
        previousState,
        LinkBankAccountProps(
            instantPayoutIntent,
            hasLinkedCard,
            true,
            when {
              // The debit card change warning appears only for an instant payout intent with a
              // card already linked. For example, intent true with no card gives no warning, and
              // intent true with a card gives ChangeDebitCardWarning(true).
              instantPayoutIntent && hasLinkedCard -> ChangeInstrumentWarningProps.ChangeDebitCardWarning(
                  true
              )
              else -> null
            })
    )
  }

  internal fun linkingDebitCard(
    previousState: BalanceOverviewState.ShowingHomeScreen
  ): BalanceOverviewState.LinkingDebitCard {
    return BalanceOverviewState.LinkingDebitCard(
        previousState,
        LinkDebitCardProps.StartWithPrepareToLinkCard(true)
    )
  }

  // Visible badges keep their text and map each priority to the matching action bar badge type.
  // Hidden becomes an empty Optional. The when is exhaustive, so a new priority or badge kind
  // would stop this from compiling.
  private fun toActionBarBadge(badge: Applet.Badge): Optional<Badge> {
    return when (badge) {
      is Applet.Badge.Visible -> {
        val text = badge.text.toString()
        val type = when (badge.priority) {
          Applet.Badge.Priority.NORMAL -> Badge.Type.NORMAL
          Applet.Badge.Priority.HIGH -> Badge.Type.HIGH_PRI
          Applet.Badge.Priority.FATAL -> Badge.Type.FATAL
        }
        Optional.of(Badge(text, type))
      }
      Applet.Badge.Hidden -> Optional.empty()
    }
  }
  // endregion
}
