/*
 * Binds the automatic-reminders screens to their views. The reminders list and edit-reminder
 * screens each get a layout, a coordinator created per view by an injected factory, and a spot
 * hint (RIGHT and BELOW). The error dialog screen is bound to a dialog factory.
 */
package com.squareup.invoices.workflow.edit.autoreminders

import com.squareup.container.spot.Spots
import com.squareup.features.invoices.shared.edit.workflow.autoreminders.AutomaticRemindersViewBuilder
import com.squareup.features.invoices.shared.edit.workflow.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import javax.inject.Inject

/**
 * Each binding is looked up by its screen's KEY, so a new screen type needs its own entry here.
 * The two coordinator factories are passed as `create` references, so a coordinator is made only
 * when its layout is bound.
 */
class RealAutomaticRemindersViewBuilder @Inject constructor(
  remindersListCoordinatorFactory: RemindersListCoordinator.Factory,
  editReminderCoordinatorFactory: EditReminderCoordinator.Factory
) : BasePosViewBuilder(
  bindLayout(
      key = RemindersListScreen.KEY,
      coordinatorFactory = remindersListCoordinatorFactory::create,
      layoutId = R.layout.invoice_automatic_reminders_list_view,
      hint = ScreenHint(spot = Spots.RIGHT)
  ),
  bindLayout(
      key = EditReminderScreen.KEY,
      coordinatorFactory = editReminderCoordinatorFactory::create,
      layoutId = R.layout.invoice_automatic_reminder_edit_view,
      hint = ScreenHint(spot = Spots.BELOW)
  ),
  bindDialog(
      key = AutomaticReminderErrorDialogScreen.KEY,
      dialogForScreen = ::AutomaticReminderErrorDialogFactory
  )
),
    AutomaticRemindersViewBuilder
