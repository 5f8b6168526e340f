/*
 * Creates PromptAndSendInvoiceWorkflow for Dagger by combining three dependencies: a
 * SendOrScheduleInvoiceWorkerFactory, a RecurringHelper and the server Features. The constructor
 * and create only store providers; nothing is resolved until get, which pulls one value from each
 * provider and forwards them to newInstance.
 */
package com.squareup.invoice.edit.workflows.send;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromptAndSendInvoiceWorkflow_Factory implements Factory<PromptAndSendInvoiceWorkflow> {
  private final Provider<SendOrScheduleInvoiceWorkerFactory> sendOrScheduleInvoiceWorkerFactoryProvider;

  /**
   * RecurringHelper_Factory in this package can supply this value, building the helper from a
   * Clock.
   */
  private final Provider<RecurringHelper> recurringSeriesHelperProvider;

  private final Provider<Features> featuresProvider;

  public PromptAndSendInvoiceWorkflow_Factory(
      Provider<SendOrScheduleInvoiceWorkerFactory> sendOrScheduleInvoiceWorkerFactoryProvider,
      Provider<RecurringHelper> recurringSeriesHelperProvider, Provider<Features> featuresProvider) {
    this.sendOrScheduleInvoiceWorkerFactoryProvider = sendOrScheduleInvoiceWorkerFactoryProvider;
    this.recurringSeriesHelperProvider = recurringSeriesHelperProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public PromptAndSendInvoiceWorkflow get() {
    // Java evaluates the arguments left to right, so the worker factory is resolved before the
    // helper and the features; if one provider throws, the providers after it are never called and
    // no workflow is built.
    return newInstance(sendOrScheduleInvoiceWorkerFactoryProvider.get(), recurringSeriesHelperProvider.get(), featuresProvider.get());
  }

  public static PromptAndSendInvoiceWorkflow_Factory create(
      Provider<SendOrScheduleInvoiceWorkerFactory> sendOrScheduleInvoiceWorkerFactoryProvider,
      Provider<RecurringHelper> recurringSeriesHelperProvider, Provider<Features> featuresProvider) {
    return new PromptAndSendInvoiceWorkflow_Factory(sendOrScheduleInvoiceWorkerFactoryProvider, recurringSeriesHelperProvider, featuresProvider);
  }

  public static PromptAndSendInvoiceWorkflow newInstance(
      SendOrScheduleInvoiceWorkerFactory sendOrScheduleInvoiceWorkerFactory,
      RecurringHelper recurringSeriesHelper, Features features) {
    return new PromptAndSendInvoiceWorkflow(sendOrScheduleInvoiceWorkerFactory, recurringSeriesHelper, features);
  }
}
