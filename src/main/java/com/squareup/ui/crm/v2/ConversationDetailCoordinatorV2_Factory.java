/*
 * Creates ConversationDetailCoordinatorV2 from six Dagger providers, in the same order as the
 * coordinator's constructor. get asks every provider for a value on each call and passes them to
 * newInstance, so each call builds a new coordinator. create only wraps the providers into a
 * factory, and newInstance calls the constructor directly.
 */
package com.squareup.ui.crm.v2;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.ui.crm.applet.CustomerConversationTokenHolder;
import com.squareup.ui.crm.flow.BillHistoryFlow;
import com.squareup.ui.crm.v2.ConversationDetailCoordinatorV2.Runner;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationDetailCoordinatorV2_Factory implements Factory<ConversationDetailCoordinatorV2> {
  /**
   * A Runner, token holder, Device, BillHistoryFlow, Res and RolodexServiceHelper provider is each
   * kept for later, and none is read at construction.
   */
  private final Provider<Runner> runnerProvider;

  private final Provider<CustomerConversationTokenHolder> customerConversationTokenHolderProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<BillHistoryFlow> billHistoryFlowProvider;

  private final Provider<Res> resProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  public ConversationDetailCoordinatorV2_Factory(
      Provider<Runner> runnerProvider,
      Provider<CustomerConversationTokenHolder> customerConversationTokenHolderProvider,
      Provider<Device> deviceProvider,
      Provider<BillHistoryFlow> billHistoryFlowProvider,
      Provider<Res> resProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    this.runnerProvider = runnerProvider;
    this.customerConversationTokenHolderProvider = customerConversationTokenHolderProvider;
    this.deviceProvider = deviceProvider;
    this.billHistoryFlowProvider = billHistoryFlowProvider;
    this.resProvider = resProvider;
    this.rolodexProvider = rolodexProvider;
  }

  /**
   * The order of these get calls must match newInstance's parameters. A swap between two
   * parameters of the same type would compile but wire the wrong object.
   */
  @Override
  public ConversationDetailCoordinatorV2 get() {
    return newInstance(
        runnerProvider.get(),
        customerConversationTokenHolderProvider.get(),
        deviceProvider.get(),
        billHistoryFlowProvider.get(),
        resProvider.get(),
        rolodexProvider.get());
  }

  /**
   * Static entry point that wraps the providers unchanged; it resolves no values.
   */
  public static ConversationDetailCoordinatorV2_Factory create(
      Provider<Runner> runnerProvider,
      Provider<CustomerConversationTokenHolder> customerConversationTokenHolderProvider,
      Provider<Device> deviceProvider,
      Provider<BillHistoryFlow> billHistoryFlowProvider,
      Provider<Res> resProvider,
      Provider<RolodexServiceHelper> rolodexProvider) {
    return new ConversationDetailCoordinatorV2_Factory(
        runnerProvider,
        customerConversationTokenHolderProvider,
        deviceProvider,
        billHistoryFlowProvider,
        resProvider,
        rolodexProvider);
  }

  /**
   * Builds the coordinator from values already resolved, without going through any provider.
   */
  public static ConversationDetailCoordinatorV2 newInstance(
      Runner runner,
      CustomerConversationTokenHolder customerConversationTokenHolder,
      Device device,
      BillHistoryFlow billHistoryFlow,
      Res res,
      RolodexServiceHelper rolodex) {
    return new ConversationDetailCoordinatorV2(
        runner, customerConversationTokenHolder, device, billHistoryFlow, res, rolodex);
  }
}
