/*
 * Builds DatePickerWorkflow objects by holding three providers and reading each of them again on
 * every get(), then handing the results to newInstance. newInstance calls the constructor with the
 * dialog workflow, date format and current time in that order. create is a static shortcut for the
 * constructor, and newInstance lets callers build the workflow from ready values without
 * providers.
 */
package com.squareup.balance.onboarding.auth.common;

import com.squareup.noho.datepicker.NohoDatePickerDialogWorkflow;
import com.squareup.time.CurrentTime;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class DatePickerWorkflow_Factory implements Factory<DatePickerWorkflow> {
  private final Provider<NohoDatePickerDialogWorkflow> datePickerDialogWorkflowProvider;

  private final Provider<DateFormat> dateFormatterProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  public DatePickerWorkflow_Factory(
      Provider<NohoDatePickerDialogWorkflow> datePickerDialogWorkflowProvider,
      Provider<DateFormat> dateFormatterProvider,
      Provider<CurrentTime> currentTimeProvider) {
    this.datePickerDialogWorkflowProvider = datePickerDialogWorkflowProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public DatePickerWorkflow get() {
    // Every call asks the providers anew, so whether workflows share a date format or clock is
    // decided by the providers, not by this factory.
    return newInstance(
        datePickerDialogWorkflowProvider.get(),
        dateFormatterProvider.get(),
        currentTimeProvider.get());
  }

  public static DatePickerWorkflow_Factory create(
      Provider<NohoDatePickerDialogWorkflow> datePickerDialogWorkflowProvider,
      Provider<DateFormat> dateFormatterProvider,
      Provider<CurrentTime> currentTimeProvider) {
    return new DatePickerWorkflow_Factory(
        datePickerDialogWorkflowProvider, dateFormatterProvider, currentTimeProvider);
  }

  /**
   * The argument order must match the DatePickerWorkflow constructor.
   */
  public static DatePickerWorkflow newInstance(
      NohoDatePickerDialogWorkflow datePickerDialogWorkflow,
      DateFormat dateFormatter,
      CurrentTime currentTime) {
    return new DatePickerWorkflow(datePickerDialogWorkflow, dateFormatter, currentTime);
  }
}
