/*
 * Drives the invoice notification settings flow as a state machine. LoadSettings fetches all
 * groups and moves to ViewAllGroups or LoadError; taps then step down to ViewSingleGroup and
 * ViewCategory, and back presses step up again. Every toggle rebuilds the whole group list with
 * the utility functions, hands it to the updater and stores it in the state, so the next render
 * shows the new values. Back from the top-level screens emits Unit, the workflow's only output,
 * and each state renders one screen placed in the body layer.
 */
package com.squareup.invoices.settings.notifications

import com.squareup.common.strings.R
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.invoices.ClientInvoiceServiceHelper
import com.squareup.invoices.settings.notifications.IposNotificationsState.LoadError
import com.squareup.invoices.settings.notifications.IposNotificationsState.LoadSettings
import com.squareup.invoices.settings.notifications.IposNotificationsState.ViewAllGroups
import com.squareup.invoices.settings.notifications.IposNotificationsState.ViewCategory
import com.squareup.invoices.settings.notifications.IposNotificationsState.ViewSingleGroup
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/**
 * Runs block only when the state is a StateT; null or any other state skips it and yields null.
 */
private inline fun <reified StateT : IposNotificationsState> IposNotificationsState?.asState(
  block: StateT.() -> Unit
) = (this as? StateT)?.block()

class IposNotificationsWorkflow @Inject constructor(
  private val res: Res,
  private val invoiceService: ClientInvoiceServiceHelper,
  internal val failureMessageFactory: FailureMessageFactory,
  private val updater: IposNotificationSettingsUpdater
) : StatefulWorkflow<Unit, IposNotificationsState, Unit, Map<PosLayering, Screen<*, *>>>() {

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): IposNotificationsState {
    // A saved snapshot resumes where the user was; without one, the flow starts by loading.
    return snapshot?.let { IposNotificationsState.restoreSnapshot(it) } ?: LoadSettings
  }

  override fun render(
    renderProps: Unit,
    renderState: IposNotificationsState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val screen = when (renderState) {
      LoadSettings -> {
        // The worker runs only while LoadSettings is rendered; once either action changes the
        // state, it is no longer rendered and is stopped.
        context.runningWorker(invoiceService.getAllNotificationSettings().asWorker()) { result ->
          when (result) {
            is HandleSuccess -> action {
              state = ViewAllGroups(result.response.notification_group)
            }

            is ShowFailure -> action {
              // The failure message is built by the factory from the response status's localized
              // title and description, with error_default passed alongside.
              state = LoadError(failureMessageFactory.get(result, R.string.error_default) { r ->
                FailureMessage.Parts(
                    r.status.localized_title,
                    r.status.localized_description
                )
              })
            }
          }
        }
        // The loading screen is only expected to send BackPressed; any other event throws.
        val onEvent = context.eventHandler<NotificationGroupsScreen.Event> { event ->
          when (event) {
            is NotificationGroupsScreen.Event.BackPressed -> setOutput(Unit)
            else -> error("Shouldn't receive any other events in this state.")
          }
        }
        NotificationGroupsScreen.Loading(onEvent).toLegacyScreen()
      }

      is LoadError -> {
        val onEvent = context.eventHandler<NotificationGroupsScreen.Event> { event ->
          when (event) {
            NotificationGroupsScreen.Event.BackPressed -> setOutput(Unit)
            else -> error("Shouldn't receive any other events in this state.")
          }
        }
        // Shows the stored failure message; only BackPressed is handled.
        NotificationGroupsScreen.ErrorLoading(renderState.failureMessage, onEvent).toLegacyScreen()
      }

      is ViewAllGroups -> {
        val groups = renderState.groups.toGroupData(res)
        val onEvent = context.eventHandler<NotificationGroupsScreen.Event> { event ->
          when (event) {
            is NotificationGroupsScreen.Event.BackPressed -> setOutput(Unit)
            is NotificationGroupsScreen.Event.GroupTapped -> {
              // The handler may fire after the state has moved on, so the tap is dropped unless
              // the state is still ViewAllGroups.
              val current = state as? ViewAllGroups
              if (current != null) {
                state = ViewSingleGroup(current.groups, event.groupIndex)
              }
            }
          }
        }
        NotificationGroupsScreen.Loaded(groups, onEvent).toLegacyScreen()
      }

      is ViewSingleGroup -> {
        val group = renderState.groups[renderState.selectedGroupIndex]
        // The header toggle is on when any category in the group has push or email subscribed.
        val screen = SingleGroupScreen(
            groupLabel = group.group_label,
            categories = group.notification_setting.categories,
            toggleChecked = group.isEnabled(),
            eventHandler = context.eventHandler<SingleGroupScreen.Event> { event ->
              val current = state as? ViewSingleGroup
              if (current != null) {
                when (event) {
                  SingleGroupScreen.Event.BackPressed -> {
                    // Back keeps the edited groups, so the list reflects any toggles made.
                    state = ViewAllGroups(current.groups)
                  }

                  is SingleGroupScreen.Event.CategoryTapped -> {
                    val selectedGroupIndex = current.selectedGroupIndex
                    state = ViewCategory(current.groups, selectedGroupIndex, event.categoryIndex)
                  }

                  is SingleGroupScreen.Event.GroupToggled -> {
                    val updatedGroups = current.groups.toggleGroupSettings(
                        current.selectedGroupIndex, event.isEnabled
                    )
                    // The updater receives the full list, not only the changed group, before the
                    // state takes it.
                    updater.update(updatedGroups)
                    // copy keeps selectedGroupIndex, so the same group re-renders with its new
                    // values.
                    state = current.copy(groups = updatedGroups)
                  }
                }
              }
            }
        )
        screen.asLegacyScreen()
      }

      is ViewCategory -> {
        // Both stored indices must still fit the list, or this lookup throws.
        val category = renderState.groups[renderState.selectedGroupIndex]
            .notification_setting[renderState.selectedCategoryIndex]
        val screen = CategoryScreen(
            name = category.category_label,
            description = category.category_description,
            headerToggleChecked = category.isEnabled(),
            pushSetting = category.push_setting,
            emailSetting = category.email_setting,
            eventHandler = context.eventHandler<CategoryScreen.Event> { event ->
              val current = state as? ViewCategory
              if (current != null) {
                when (event) {
                  CategoryScreen.Event.BackPressed -> {
                    // Back returns to the group that holds this category, keeping the edited
                    // groups.
                    state = ViewSingleGroup(current.groups, current.selectedGroupIndex)
                  }

                  is CategoryScreen.Event.CategoryToggled -> {
                    // Sets push and email together for this one category; the header toggle
                    // follows through isEnabled on the next render.
                    val updatedGroups = current.groups.toggleCategorySettings(
                        current.selectedGroupIndex,
                        current.selectedCategoryIndex,
                        event.isEnabled
                    )
                    updater.update(updatedGroups)
                    state = current.copy(groups = updatedGroups)
                  }

                  is CategoryScreen.Event.PushToggled -> {
                    // Changes push only; the category header stays on while email is still
                    // subscribed.
                    val updatedGroups = current.groups.toggleCategoryPush(
                        current.selectedGroupIndex,
                        current.selectedCategoryIndex,
                        event.isEnabled
                    )
                    updater.update(updatedGroups)
                    state = current.copy(groups = updatedGroups)
                  }

                  is CategoryScreen.Event.EmailToggled -> {
                    val updatedGroups = current.groups.toggleCategoryEmail(
                        current.selectedGroupIndex,
                        current.selectedCategoryIndex,
                        event.isEnabled
                    )
                    updater.update(updatedGroups)
                    state = current.copy(groups = updatedGroups)
                  }
                }
              }
            }
        )
        screen.asLegacyScreen()
      }
    }
    return screen.toPosLayer(PosLayering.BODY)
  }

  // State serialization lives in the state type, which initialState restores through
  // restoreSnapshot.
  override fun snapshotState(state: IposNotificationsState): Snapshot {
    return state.takeSnapshot()
  }
}
