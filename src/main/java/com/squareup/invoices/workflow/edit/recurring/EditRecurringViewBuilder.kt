/*
 * Registers the four screens for editing a recurring invoice with the base view builder. Each
 * screen key is paired with its layout and with the factory that builds the coordinator driving
 * that layout.
 */
package com.squareup.invoices.workflow.edit.recurring

import com.squareup.features.invoices.R
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

/**
 * Each factory's build method receives the screen stream for its key.
 */
class EditRecurringViewBuilder @Inject constructor(
  frequencyCoordinatorFactory: RecurringFrequencyCoordinator.Factory,
  endsFactory: RecurringEndsCoordinator.Factory,
  endsDateFactory: RecurringEndsDateCoordinator.Factory,
  repeatEveryFactory: RecurringRepeatEveryCoordinator.Factory
) : BasePosViewBuilder(
    bindLayout(RecurringFrequencyScreen.KEY, R.layout.recurring_frequency_view, factory = frequencyCoordinatorFactory::build),
    bindLayout(RecurringRepeatEveryScreen.KEY, R.layout.repeat_every_view, factory = repeatEveryFactory::build),
    bindLayout(RecurringEndsScreen.KEY, R.layout.ends_view, factory = endsFactory::build),
    bindLayout(RecurringEndsDateScreen.KEY, R.layout.ends_date_view, factory = endsDateFactory::build)
)
