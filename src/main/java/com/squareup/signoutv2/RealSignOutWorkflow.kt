/*
 * Runs sign-out as a small state machine that shows an alert at each step or nothing at all. While
 * Idle it waits for a sign-out attempt from SignOutHandler. In passcode employee-management mode
 * it first runs a permission check, then moves to Running. Running blocks sign-out while payments
 * are pending or a cash drawer shift is open, counts unsynced open tickets when open tickets are
 * on, and then shows a confirmation. Confirming moves to UnpairingTerminal, which deletes the
 * device code before sending the sign-out action.
 */
package com.squareup.signoutv2

import com.squareup.account.LogoutHandler
import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory
import com.squareup.cashmanagement.CashManagementSettings
import com.squareup.common.buyerterminalsettings.DeviceCodeDeleter
import com.squareup.common.strings.R
import com.squareup.dagger.ActivityScope
import com.squareup.loggedout.LoggedOutStarter
import com.squareup.payment.pending.PendingTransactionsStore
import com.squareup.permissions.EmployeeManagementModeDecider
import com.squareup.permissions.EmployeeManagementModeDecider.Mode.PASSCODE_EMPLOYEE_MANAGEMENT
import com.squareup.permissions.Permission.ALLOW_APP_SIGN_OUT
import com.squareup.permissionworkflow.PermissionRequestInput
import com.squareup.permissionworkflow.PermissionRequestOutput
import com.squareup.permissionworkflow.PermissionWorkflow
import com.squareup.reportsapplet.ReportsAppletGateway
import com.squareup.signoutv2.SignOutState.CheckingPermissions
import com.squareup.signoutv2.SignOutState.Idle
import com.squareup.signoutv2.SignOutState.Running
import com.squareup.signoutv2.SignOutState.UnpairingTerminal
import com.squareup.tickets.OpenTicketsSettings
import com.squareup.tickets.Tickets
import com.squareup.ui.ActivityProvider
import com.squareup.ui.activity.ActivityAppletStarter
import com.squareup.util.Res
import com.squareup.util.rx2.getValueOrProvideDefault
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.squareup.workflow1.ui.modal.AlertScreen
import com.squareup.workflow1.ui.modal.AlertScreen.Button.NEGATIVE
import com.squareup.workflow1.ui.modal.AlertScreen.Button.POSITIVE
import com.squareup.workflow1.ui.modal.AlertScreen.Event.ButtonClicked
import com.squareup.workflow1.ui.modal.AlertScreen.Event.Canceled
import dagger.Lazy
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

/**
 * Bound as the SignOutWorkflow implementation in the activity scope, so callers get this class
 * through the interface.
 */
@ContributesBinding(ActivityScope::class, SignOutWorkflow::class)
@OptIn(WorkflowUiExperimentalApi::class)
class RealSignOutWorkflow @Inject constructor(
  private val logOutHandler: LogoutHandler,
  private val loggedOutStarter: LoggedOutStarter,
  private val activityAppletStarter: ActivityAppletStarter,
  private val pendingTransactionsStore: PendingTransactionsStore,
  private val cashManagementSettings: CashManagementSettings,
  private val cashDrawerShiftManagerFactory: CashDrawerShiftManagerFactory,
  private val reportsAppletGateway: ReportsAppletGateway,
  private val employeeManagementModeDecider: EmployeeManagementModeDecider,
  private val permissionWorkflow: PermissionWorkflow,
  private val activityProvider: Lazy<ActivityProvider>,
  private val analytics: Analytics,
  private val openTicketsSettings: OpenTicketsSettings,
  private val tickets: Tickets,
  private val res: Res,
  private val signOutHandler: SignOutHandler,
  private val deviceCodeDeleter: DeviceCodeDeleter
) : StatefulWorkflow<Unit, SignOutState, Unit, AlertScreen?>(),
    SignOutWorkflow {

  /**
   * Every run starts Idle, including after process death, because snapshotState never saves
   * anything.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ) = Idle

  /**
   * A null result means no alert is on screen. It is returned while waiting for an attempt, a
   * permission result or the ticket count.
   */
  override fun render(
    renderProps: Unit,
    renderState: SignOutState,
    context: RenderContext
  ): AlertScreen? {

    when (renderState) {
      Idle -> {
        // The worker exists only while the state is Idle, so attempts that arrive in any other
        // state are not observed. The fixed key keeps one subscription across re-renders in Idle.
        context.runningWorker(
            signOutHandler.signOutAttempt.asFlow().asWorker(),
            key = "sign-out-attempt"
        ) {
          action {
            // The mode is read when the attempt arrives, not when Idle was rendered, so a mode
            // change in between is honored.
            state = when (employeeManagementModeDecider.getMode()) {
              PASSCODE_EMPLOYEE_MANAGEMENT -> {
                CheckingPermissions
              }
              else -> {
                // The null ticket count marks Running as not yet checked, which sends the next
                // render through the blocking checks.
                Running(null)
              }
            }
          }
        }

        return null
      }

      CheckingPermissions -> {
        // The permission child decides whether the current employee holds ALLOW_APP_SIGN_OUT. Only
        // a Success output continues to Running.
        context.renderChild(
            permissionWorkflow,
            PermissionRequestInput.ImplicitAccess(
                permission = ALLOW_APP_SIGN_OUT
            )
        ) {
          // Any output other than Success, such as a denial or cancel, sends DismissDialog.
          when (it) {
            is PermissionRequestOutput.Success -> {
              action {
                state = Running(null)
              }
            }
            else -> Action.DismissDialog
          }
        }

        return null
      }

      is UnpairingTerminal -> {
        // The device-code deletion stream is turned into a Flowable so the reactive asFlow can
        // wrap it. The output handler runs once per emitted item, so sign-out happens only after
        // the deletion emits.
        context.runningWorker(
            deviceCodeDeleter.deleteDeviceCode()
                .toFlowable(BackpressureStrategy.BUFFER)
                .asFlow()
                .asWorker(),
            key = ""
        ) {
          // The activity is fetched from the Lazy provider inside the handler. The
          // ActivityProvider is therefore resolved only when sign-out actually happens.
          Action.SignOut(
              logOutHandler,
              loggedOutStarter,
              activityProvider.get()
                  .activity,
              analytics
          )
        }

        // The default confirmation stays on screen while the deletion runs.
        return context.signOutDialog()
      }

      is Running -> {
        // unsyncedTickets is used as a flag to determine if the unsynced tickets count has already been set
        if (renderState.unsyncedTickets == null) {
          // Falls back to 0 when the store has no current value, which lets sign-out proceed past
          // this check.
          val pendingCount = pendingTransactionsStore.smoothedAllPendingTransactionsCount()
              .getValueOrProvideDefault { 0 }
          if (pendingCount > 0) {
            // For example, a count of 1 picks the singular message and a count of 3 picks the
            // plural one. Neither message includes the number.
            val resId = when {
              pendingCount > 1 -> com.squareup.signoutv2.impl.R.string.sign_out_v2_cannot_sign_out_message_plural
              else -> com.squareup.signoutv2.impl.R.string.sign_out_v2_cannot_sign_out_message
            }

            val message = res.getString(resId)

            val buttons = mapOf(
                NEGATIVE to res.getString(
                    com.squareup.signoutv2.impl.R.string.sign_out_v2_negative_button
                ), POSITIVE to res.getString(
                com.squareup.signoutv2.impl.R.string.sign_out_v2_payments
              )
            )

            // This alert is rebuilt on every render while the count stays above 0. Dismissing it
            // sends DismissDialog, and any other button opens the Activity applet so the pending
            // payments can be handled.
            return AlertScreen(
                buttons = buttons,
                message = message,
                onEvent = { event ->
                  when (event) {
                    is ButtonClicked -> {
                      when (event.button) {
                        NEGATIVE -> context.actionSink.send(Action.DismissDialog)
                        else -> context.actionSink.send(Action.OpenActivityApplet(activityAppletStarter))
                      }
                    }

                    Canceled -> context.actionSink.send(Action.DismissDialog)
                  }
                }
            )
          } else if (cashManagementSettings.isCashManagementAllowed &&
              cashDrawerShiftManagerFactory.getCashDrawerShiftManager()
                  .cashManagementEnabledAndIsOpenShift
          ) {
            // Reached only when there are no pending payments, cash management is allowed, and the
            // drawer manager reports an open shift.
            val message = res.getString(
                com.squareup.signoutv2.impl.R.string.sign_out_v2_cannot_sign_out_message_open_cash_drawer_shift
            )

            val buttons = mapOf(
                NEGATIVE to res.getString(R.string.cancel),
                POSITIVE to res.getString(
                    com.squareup.signoutv2.impl.R.string.sign_out_v2_end_cash_drawer_shift
                )
            )

            return AlertScreen(
                buttons = buttons,
                message = message,
                onEvent = { event ->
                  when (event) {
                    is ButtonClicked -> {
                      when (event.button) {
                        // The positive button opens the current drawer report. Cancel and dismiss
                        // both send DismissDialog.
                        POSITIVE -> context.actionSink.send(
                            Action.OpenCurrentDrawerReport(
                                reportsAppletGateway
                            )
                        )
                        else -> context.actionSink.send(Action.DismissDialog)
                      }
                    }

                    Canceled -> context.actionSink.send(Action.DismissDialog)
                  }
                }
            )
          } else {
            // Both checks must pass. Otherwise the confirmation appears right away and tickets are
            // never counted.
            if (openTicketsSettings.isOpenTicketsAllowed() &&
                openTicketsSettings.isOpenTicketsEnabled()
            ) {
              // Nothing is shown while the worker counts. Its result moves the state to
              // Running(count), which takes the non-null branch below.
              context.runningWorker(OpenTicketsWorker(tickets)) { count ->
                action {
                  state = Running(count)
                }
              }
              // Returning here keeps the confirmation hidden until the ticket count is known.
              return null
            } else {
              return context.signOutDialog()
            }
          }
        } else {
          // Once a count is set, the pending-payment and cash-drawer checks are skipped for the
          // rest of this attempt.
          return when {
            // With 3 unsynced tickets, the plural phrase gets ticket_count "3" and a syncing
            // title. With 1 ticket, the singular string is used. With 0, the default confirmation
            // appears.
            renderState.unsyncedTickets > 0 -> {
              val message = when {
                renderState.unsyncedTickets > 1 -> {
                  res.phrase(
                      com.squareup.opentickets.R.string.open_tickets_syncing_message_plural
                  )
                      .put("ticket_count", "${renderState.unsyncedTickets}")
                      .format()
                      .toString()
                }

                else -> {
                  res.getString(com.squareup.opentickets.R.string.open_tickets_syncing_message)
                }
              }

              // The warning still uses the confirmation buttons, so the user may sign out anyway
              // while tickets are syncing.
              context.signOutDialog(
                  title = res.getString(com.squareup.opentickets.R.string.open_tickets_syncing),
                  message = message
              )
            }
            else -> {
              context.signOutDialog()
            }
          }
        }
      }
    }
  }

  /**
   * Returning null means a restored workflow starts again from Idle and redoes every check.
   */
  override fun snapshotState(state: SignOutState): Snapshot? {
    // if the dialog gets killed, just redo the whole thing
    return null
  }

  /**
   * Builds the final confirmation alert used by the ticket, unpairing and plain paths. The title
   * and message default to the sign-out and confirm strings when a caller passes none.
   */
  fun RenderContext.signOutDialog(
    title: String = res.getString(com.squareup.signoutv2.impl.R.string.sign_out_v2_sign_out),
    message: String = res.getString(com.squareup.signoutv2.impl.R.string.sign_out_v2_confirm)
  ): AlertScreen {
    val buttons = mapOf(
        NEGATIVE to res.getString(
            com.squareup.signoutv2.impl.R.string.sign_out_v2_negative_button
        ), POSITIVE to res.getString(com.squareup.signoutv2.impl.R.string.sign_out_v2_positive_button)
    )

    return AlertScreen(
        buttons = buttons,
        message = message,
        title = title,
        onEvent = { event ->
          when (event) {
            is ButtonClicked -> {
              when (event.button) {
                // Only the positive button starts unpairing. The negative button and cancel both
                // send DismissDialog.
                POSITIVE -> actionSink.send(action {
                  state = UnpairingTerminal
                })
                else -> actionSink.send(Action.DismissDialog)
              }
            }

            Canceled -> actionSink.send(Action.DismissDialog)
          }
        }
    )
  }
}
