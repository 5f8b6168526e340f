/*
 * Builds CustomersAppletScopeRunner objects for a Dagger component from twenty-four dependencies.
 * The component passes one Provider per dependency to create, which forwards them to the
 * constructor for storage. Each later call to get resolves every provider once and hands the
 * results to newInstance in the runner constructor's order, and newInstance calls that
 * constructor. No dependency is fetched while the factory itself is being built, only when get
 * runs, so a binding that is costly or not yet ready is touched only on demand. newInstance can
 * also be called directly with objects already in hand, skipping the providers.
 */
package com.squareup.ui.crm.applet;

import com.squareup.crm.ConversationLoader;
import com.squareup.crm.MergeProposalLoader;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.analytics.CustomerGroupAnalytics;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.messages.applet.legacy.MessagesAppletBootstrapScreenFactory;
import com.squareup.messages.ui.common.MessagesAnalytics;
import com.squareup.payment.Transaction;
import com.squareup.payment.TransactionDiscountAdapter;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.edit.UpdateCustomerFlow;
import com.squareup.ui.crm.flow.ChooseFiltersFlow;
import com.squareup.ui.crm.flow.ResolveDuplicatesFlow;
import com.squareup.ui.crm.flow.SelectCustomersFlow;
import com.squareup.ui.crm.flow.UpdateGroup2Flow;
import com.squareup.ui.crm.v2.RightPaneDataRenderer;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class CustomersAppletScopeRunner_Factory
    implements Factory<CustomersAppletScopeRunner> {
  /**
   * Each field holds a Provider rather than a value, so nothing is looked up until get runs.
   * Whether a given provider returns one shared instance or a fresh one on each call depends on
   * how the component binds that type, not on this class.
   */
  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TransactionDiscountAdapter> transactionDiscountAdapterProvider;

  private final Provider<UpdateGroup2Flow> updateGroup2FlowProvider;

  private final Provider<ResolveDuplicatesFlow> resolveDuplicatesFlowProvider;

  private final Provider<ChooseFiltersFlow> chooseFiltersFlowProvider;

  private final Provider<SelectCustomersFlow> selectCustomersFlowProvider;

  private final Provider<UpdateCustomerFlow> updateCustomerFlowProvider;

  private final Provider<RolodexContactLoader> contactLoaderProvider;

  private final Provider<ConversationLoader> conversationLoaderProvider;

  private final Provider<MergeProposalLoader> mergeProposalLoaderProvider;

  private final Provider<RolodexGroupLoader> groupLoaderProvider;

  /**
   * The runner receives the CustomersApplet itself, and CustomersApplet_Factory in this package
   * builds that applet from a lazily resolved container and the feature flags.
   */
  private final Provider<CustomersApplet> customersAppletProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;

  /**
   * The CustomerConversationTokenHolder type is also requested by
   * CustomersDeepLinkHandler_Factory. The runner and the deep link handler hold the same holder
   * only if the component scopes that binding.
   */
  private final Provider<CustomerConversationTokenHolder> customerConversationTokenHolderProvider;

  private final Provider<Device> deviceProvider;

  /**
   * Named rolodexProvider even though it supplies a RolodexServiceHelper, and it feeds the
   * parameter called rolodex in newInstance.
   */
  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<RightPaneDataRenderer> rightPaneDataRendererProvider;

  private final Provider<PhoneNumberHelper> phoneNumberHelperProvider;

  private final Provider<CustomerGroupAnalytics> customerGroupAnalyticsProvider;

  private final Provider<RootContainerConfiguration> rootContainerConfigurationProvider;

  private final Provider<MessagesAnalytics> messagesAnalyticsProvider;

  private final Provider<MessagesAppletBootstrapScreenFactory>
      messagesAppletBootstrapScreenFactoryProvider;

  /**
   * Stores the providers without calling any of them, so building the factory resolves nothing
   * from the graph. Every parameter has a distinct Provider type, so an argument passed in the
   * wrong position fails to compile rather than wiring the wrong object.
   */
  public CustomersAppletScopeRunner_Factory(
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<Transaction> transactionProvider,
      Provider<TransactionDiscountAdapter> transactionDiscountAdapterProvider,
      Provider<UpdateGroup2Flow> updateGroup2FlowProvider,
      Provider<ResolveDuplicatesFlow> resolveDuplicatesFlowProvider,
      Provider<ChooseFiltersFlow> chooseFiltersFlowProvider,
      Provider<SelectCustomersFlow> selectCustomersFlowProvider,
      Provider<UpdateCustomerFlow> updateCustomerFlowProvider,
      Provider<RolodexContactLoader> contactLoaderProvider,
      Provider<ConversationLoader> conversationLoaderProvider,
      Provider<MergeProposalLoader> mergeProposalLoaderProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider,
      Provider<CustomersApplet> customersAppletProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<CustomerConversationTokenHolder> customerConversationTokenHolderProvider,
      Provider<Device> deviceProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<RightPaneDataRenderer> rightPaneDataRendererProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<CustomerGroupAnalytics> customerGroupAnalyticsProvider,
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider,
      Provider<MessagesAnalytics> messagesAnalyticsProvider,
      Provider<MessagesAppletBootstrapScreenFactory>
          messagesAppletBootstrapScreenFactoryProvider) {
    // These are plain assignments and the factory keeps no other state, so one factory can serve
    // any number of get calls.
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
    this.transactionProvider = transactionProvider;
    this.transactionDiscountAdapterProvider = transactionDiscountAdapterProvider;
    this.updateGroup2FlowProvider = updateGroup2FlowProvider;
    this.resolveDuplicatesFlowProvider = resolveDuplicatesFlowProvider;
    this.chooseFiltersFlowProvider = chooseFiltersFlowProvider;
    this.selectCustomersFlowProvider = selectCustomersFlowProvider;
    this.updateCustomerFlowProvider = updateCustomerFlowProvider;
    this.contactLoaderProvider = contactLoaderProvider;
    this.conversationLoaderProvider = conversationLoaderProvider;
    this.mergeProposalLoaderProvider = mergeProposalLoaderProvider;
    this.groupLoaderProvider = groupLoaderProvider;
    this.customersAppletProvider = customersAppletProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.customerConversationTokenHolderProvider = customerConversationTokenHolderProvider;
    this.deviceProvider = deviceProvider;
    this.rolodexProvider = rolodexProvider;
    this.rightPaneDataRendererProvider = rightPaneDataRendererProvider;
    this.phoneNumberHelperProvider = phoneNumberHelperProvider;
    this.customerGroupAnalyticsProvider = customerGroupAnalyticsProvider;
    this.rootContainerConfigurationProvider = rootContainerConfigurationProvider;
    this.messagesAnalyticsProvider = messagesAnalyticsProvider;
    this.messagesAppletBootstrapScreenFactoryProvider = messagesAppletBootstrapScreenFactoryProvider;
  }

  @Override
  public CustomersAppletScopeRunner get() {
    // Resolves the providers left to right in argument order, so if one of them throws, the
    // providers after it are never asked and no runner is built. Each successful call yields a new
    // runner, because newInstance always invokes the constructor.
    return newInstance(
        flowProvider.get(),
        resProvider.get(),
        transactionProvider.get(),
        transactionDiscountAdapterProvider.get(),
        updateGroup2FlowProvider.get(),
        resolveDuplicatesFlowProvider.get(),
        chooseFiltersFlowProvider.get(),
        selectCustomersFlowProvider.get(),
        updateCustomerFlowProvider.get(),
        contactLoaderProvider.get(),
        conversationLoaderProvider.get(),
        mergeProposalLoaderProvider.get(),
        groupLoaderProvider.get(),
        customersAppletProvider.get(),
        x2ScreenRunnerProvider.get(),
        customerConversationTokenHolderProvider.get(),
        deviceProvider.get(),
        rolodexProvider.get(),
        rightPaneDataRendererProvider.get(),
        phoneNumberHelperProvider.get(),
        customerGroupAnalyticsProvider.get(),
        rootContainerConfigurationProvider.get(),
        messagesAnalyticsProvider.get(),
        messagesAppletBootstrapScreenFactoryProvider.get());
  }

  /**
   * Static entry point the component uses to obtain this factory. It only passes its arguments
   * through to the constructor, so the same ordering and typing rules apply.
   */
  public static CustomersAppletScopeRunner_Factory create(
      Provider<Flow> flowProvider,
      Provider<Res> resProvider,
      Provider<Transaction> transactionProvider,
      Provider<TransactionDiscountAdapter> transactionDiscountAdapterProvider,
      Provider<UpdateGroup2Flow> updateGroup2FlowProvider,
      Provider<ResolveDuplicatesFlow> resolveDuplicatesFlowProvider,
      Provider<ChooseFiltersFlow> chooseFiltersFlowProvider,
      Provider<SelectCustomersFlow> selectCustomersFlowProvider,
      Provider<UpdateCustomerFlow> updateCustomerFlowProvider,
      Provider<RolodexContactLoader> contactLoaderProvider,
      Provider<ConversationLoader> conversationLoaderProvider,
      Provider<MergeProposalLoader> mergeProposalLoaderProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider,
      Provider<CustomersApplet> customersAppletProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<CustomerConversationTokenHolder> customerConversationTokenHolderProvider,
      Provider<Device> deviceProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<RightPaneDataRenderer> rightPaneDataRendererProvider,
      Provider<PhoneNumberHelper> phoneNumberHelperProvider,
      Provider<CustomerGroupAnalytics> customerGroupAnalyticsProvider,
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider,
      Provider<MessagesAnalytics> messagesAnalyticsProvider,
      Provider<MessagesAppletBootstrapScreenFactory>
          messagesAppletBootstrapScreenFactoryProvider) {
    // No provider is called here either; the returned factory resolves them later, once per get.
    return new CustomersAppletScopeRunner_Factory(
        flowProvider,
        resProvider,
        transactionProvider,
        transactionDiscountAdapterProvider,
        updateGroup2FlowProvider,
        resolveDuplicatesFlowProvider,
        chooseFiltersFlowProvider,
        selectCustomersFlowProvider,
        updateCustomerFlowProvider,
        contactLoaderProvider,
        conversationLoaderProvider,
        mergeProposalLoaderProvider,
        groupLoaderProvider,
        customersAppletProvider,
        x2ScreenRunnerProvider,
        customerConversationTokenHolderProvider,
        deviceProvider,
        rolodexProvider,
        rightPaneDataRendererProvider,
        phoneNumberHelperProvider,
        customerGroupAnalyticsProvider,
        rootContainerConfigurationProvider,
        messagesAnalyticsProvider,
        messagesAppletBootstrapScreenFactoryProvider);
  }

  /**
   * Builds the runner from objects the caller has already resolved, with no provider lookup. Its
   * parameter order is the one get uses, argument for argument, and the one the
   * CustomersAppletScopeRunner constructor takes.
   */
  public static CustomersAppletScopeRunner newInstance(
      Flow flow,
      Res res,
      Transaction transaction,
      TransactionDiscountAdapter transactionDiscountAdapter,
      UpdateGroup2Flow updateGroup2Flow,
      ResolveDuplicatesFlow resolveDuplicatesFlow,
      ChooseFiltersFlow chooseFiltersFlow,
      SelectCustomersFlow selectCustomersFlow,
      UpdateCustomerFlow updateCustomerFlow,
      RolodexContactLoader contactLoader,
      ConversationLoader conversationLoader,
      MergeProposalLoader mergeProposalLoader,
      RolodexGroupLoader groupLoader,
      CustomersApplet customersApplet,
      MaybeX2SellerScreenRunner x2ScreenRunner,
      CustomerConversationTokenHolder customerConversationTokenHolder,
      Device device,
      RolodexServiceHelper rolodex,
      RightPaneDataRenderer rightPaneDataRenderer,
      PhoneNumberHelper phoneNumberHelper,
      CustomerGroupAnalytics customerGroupAnalytics,
      RootContainerConfiguration rootContainerConfiguration,
      MessagesAnalytics messagesAnalytics,
      MessagesAppletBootstrapScreenFactory messagesAppletBootstrapScreenFactory) {
    // No argument is checked here; each one goes straight to the constructor in the same position.
    return new CustomersAppletScopeRunner(
        flow,
        res,
        transaction,
        transactionDiscountAdapter,
        updateGroup2Flow,
        resolveDuplicatesFlow,
        chooseFiltersFlow,
        selectCustomersFlow,
        updateCustomerFlow,
        contactLoader,
        conversationLoader,
        mergeProposalLoader,
        groupLoader,
        customersApplet,
        x2ScreenRunner,
        customerConversationTokenHolder,
        device,
        rolodex,
        rightPaneDataRenderer,
        phoneNumberHelper,
        customerGroupAnalytics,
        rootContainerConfiguration,
        messagesAnalytics,
        messagesAppletBootstrapScreenFactory);
  }
}
