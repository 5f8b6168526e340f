/*
 * Dagger factory that builds RealEditScheduledAvailabilityWorkflow from a Locale provider, the
 * date and time picker dialog workflows and the business hours repository. create() stores the
 * four providers, and each get() builds a new workflow through newInstance(). Unlike the other
 * three, the Locale provider reaches the workflow without being resolved.
 */
package com.squareup.inventory.scheduledavailability;

import com.squareup.businesshoursrepository.BusinessHoursRepository;
import com.squareup.noho.datepicker.NohoDatePickerDialogWorkflow;
import com.squareup.noho.timepicker.NohoTimePickerDialogWorkflow;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class RealEditScheduledAvailabilityWorkflow_Factory
    implements Factory<RealEditScheduledAvailabilityWorkflow> {
  /**
   * Kept as a Provider and passed on as one, never resolved in this factory.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<NohoDatePickerDialogWorkflow> datePickerWorkflowProvider;

  private final Provider<NohoTimePickerDialogWorkflow> timePickerWorkflowProvider;

  private final Provider<BusinessHoursRepository> businessHoursRepositoryProvider;

  public RealEditScheduledAvailabilityWorkflow_Factory(Provider<Locale> localeProvider,
      Provider<NohoDatePickerDialogWorkflow> datePickerWorkflowProvider,
      Provider<NohoTimePickerDialogWorkflow> timePickerWorkflowProvider,
      Provider<BusinessHoursRepository> businessHoursRepositoryProvider) {
    this.localeProvider = localeProvider;
    this.datePickerWorkflowProvider = datePickerWorkflowProvider;
    this.timePickerWorkflowProvider = timePickerWorkflowProvider;
    this.businessHoursRepositoryProvider = businessHoursRepositoryProvider;
  }

  @Override
  public RealEditScheduledAvailabilityWorkflow get() {
    // The date picker, time picker and repository are fetched now, but localeProvider goes through
    // as is, so the workflow chooses when to read the Locale and may get a different value on each
    // read.
    return newInstance(localeProvider, datePickerWorkflowProvider.get(), timePickerWorkflowProvider.get(), businessHoursRepositoryProvider.get());
  }

  public static RealEditScheduledAvailabilityWorkflow_Factory create(
      Provider<Locale> localeProvider,
      Provider<NohoDatePickerDialogWorkflow> datePickerWorkflowProvider,
      Provider<NohoTimePickerDialogWorkflow> timePickerWorkflowProvider,
      Provider<BusinessHoursRepository> businessHoursRepositoryProvider) {
    return new RealEditScheduledAvailabilityWorkflow_Factory(localeProvider, datePickerWorkflowProvider, timePickerWorkflowProvider, businessHoursRepositoryProvider);
  }

  /**
   * Takes Provider<Locale> rather than Locale, matching the workflow constructor, so a direct
   * caller must also pass a provider.
   */
  public static RealEditScheduledAvailabilityWorkflow newInstance(Provider<Locale> localeProvider,
      NohoDatePickerDialogWorkflow datePickerWorkflow,
      NohoTimePickerDialogWorkflow timePickerWorkflow,
      BusinessHoursRepository businessHoursRepository) {
    return new RealEditScheduledAvailabilityWorkflow(localeProvider, datePickerWorkflow, timePickerWorkflow, businessHoursRepository);
  }
}
