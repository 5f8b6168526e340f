/*
 * Defines the root singleton key of the customers applet, placed in the main activity scope, along
 * with the Dagger component that the nested customers scopes are built from. On scope entry,
 * register hands the scope runner and the merge flow to the BundleService. The component carries
 * six shared scopes, so bindings marked with them live as long as this component and are visible
 * to its child components. The module points most screen runners and controllers at
 * CustomersAppletScopeRunner, and the duplicate-resolution screens at ResolveDuplicatesFlow.
 */
package com.squareup.ui.crm.applet;

import android.os.Parcelable;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.crm.MergeProposalLoader;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.dagger.Components;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.DeleteGroupConfirmationScreen;
import com.squareup.ui.crm.cards.DeletingGroupScreen;
import com.squareup.ui.crm.cards.MergingDuplicatesScreen;
import com.squareup.ui.crm.cards.ResolveDuplicatesScreen;
import com.squareup.ui.crm.flow.ChooseFiltersFlow;
import com.squareup.ui.crm.flow.CreateFilterFlow;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.flow.MergeCustomersFlow;
import com.squareup.ui.crm.flow.ResolveDuplicatesFlow;
import com.squareup.ui.crm.flow.SelectCustomersFlow;
import com.squareup.ui.crm.flow.UpdateFilterFlow;
import com.squareup.ui.crm.v2.AllCustomersMasterCoordinator;
import com.squareup.ui.crm.v2.AllCustomersMasterScreen;
import com.squareup.ui.crm.v2.CreateManualGroupCoordinator;
import com.squareup.ui.crm.v2.CreateManualGroupScreen;
import com.squareup.ui.crm.v2.MessageListScreenV2;
import com.squareup.ui.crm.v2.NoCustomerSelectedDetailCoordinator;
import com.squareup.ui.crm.v2.NoCustomerSelectedDetailScreen;
import com.squareup.ui.crm.v2.ViewGroupMasterCoordinator;
import com.squareup.ui.crm.v2.ViewGroupMasterScreen;
import com.squareup.ui.crm.v2.ViewGroupsListCoordinator;
import com.squareup.ui.crm.v2.ViewGroupsListScreen;
import com.squareup.ui.main.InMainActivityScope;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;

import io.reactivex.Scheduler;
import mortar.MortarScope;
import mortar.bundler.BundleService;

@WithComponent(CustomersAppletScope.Component.class)
public final class CustomersAppletScope extends InMainActivityScope implements RegistersInScope {

  /**
   * Sole instance: CREATOR returns it on restore, and the private constructor blocks other copies.
   */
  public static final CustomersAppletScope INSTANCE = new CustomersAppletScope();

  public static final Parcelable.Creator<CustomersAppletScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private CustomersAppletScope() {
  }

  @Override public void register(MortarScope scope) {
    Component component = Components.component(scope, Component.class);
    // BundleService registration lets the runner and the merge flow load and save state with this
    // scope's bundle. The filter flows are registered by ChooseFiltersScope instead.
    BundleService.getBundleService(scope).register(component.scopeRunner());
    BundleService.getBundleService(scope).register(component.mergeCustomersFlow());
  }

  /**
   * Any component that extends this interface can build this applet's component and supply the
   * CustomersApplet.
   */
  public interface ParentComponent {
    CustomersAppletScope.Component customersAppletScope();

    CustomersApplet customersApplet();
  }

  /**
   * A binding marked with one of these scopes gets a single instance in this component, shared
   * with child components such as ChooseFiltersScope and CreateFilterScope. The contact loader's
   * provider below is one such binding.
   */
  @MergeProposalLoader.SharedScope
  @RolodexContactLoader.SharedScope
  @SelectCustomersFlow.SharedScope
  @ChooseFiltersFlow.SharedScope
  @CreateFilterFlow.SharedScope
  @UpdateFilterFlow.SharedScope
  @Subcomponent(modules = Module.class)
  public interface Component extends CrmScope.ParentCustomersAppletComponent {

    AllCustomersMasterScreen.Component allCustomersMasterScreen();
    ViewGroupMasterScreen.Component viewGroupMasterScreen();
    ViewGroupsListScreen.Component viewGroupsListScreen();

    /**
     * Child components listed here are built from this one, and each inherits every binding in
     * this component and its module.
     */
    ConversationDetailScope.Component conversationDetail();

    SelectCustomersScope.Component selectCustomersScope();
    UpdateGroup2Scope.Component updateGroup2Scope();

    CustomersAppletScopeRunner scopeRunner();

    MergeCustomersFlow mergeCustomersFlow();
    MergeProposalLoader mergeProposalLoader();
    ResolveDuplicatesFlow.Component resolveDuplicatesFlow();
    ResolveDuplicatesScreen.Component resolveDuplicatesScreen();
    DeleteGroupConfirmationScreen.Component deleteGroupConfirmationScreen();
    MergingDuplicatesScreen.Component mergingDuplicatesScreen();
    ChooseFiltersScope.Component chooseFiltersScope();
    MessageListScreenV2.Component createMessageListScreenV2();
    NoCustomerSelectedDetailScreen.Component noCustomerSelectedDetailScreen();
    CreateManualGroupScreen.Component createManualGroupScreen();

    DeletingGroupScreen.Component deletingGroupScreen();
  }

  @dagger.Module
  public abstract static class Module {

    /**
     * The applet's one contact loader, shared by its screens. (The loader's class can't carry its
     * own SharedScope here: Kotlin 2.2's serialization plugin recurses without end on a Java class
     * annotated with its own nested annotation whose supertype names its own nested class.)
     */
    @Provides @RolodexContactLoader.SharedScope
    static RolodexContactLoader rolodexContactLoader(ConnectivityMonitor connectivityMonitor,
        @Main Scheduler mainScheduler, @Main ThreadEnforcer threadEnforcer,
        RolodexServiceHelper rolodex) {
      // The Scheduler and ThreadEnforcer are the @Main-qualified bindings from enclosing
      // components; the other two dependencies are unqualified.
      return new RolodexContactLoader(connectivityMonitor, mainScheduler, threadEnforcer, rolodex);
    }

    /**
     * Eight of this module's bindings, starting here, resolve to CustomersAppletScopeRunner. One
     * runner class therefore serves the master list, the group, message, empty-detail and
     * group-deletion screens, and changing its behaviour affects all of them.
     */
    @Binds
    public abstract AllCustomersMasterCoordinator.Runner allCustomersMasterController(
        CustomersAppletScopeRunner crmScopeRunner
    );

    @Binds
    public abstract CreateManualGroupCoordinator.Runner createManualGroupRunner(
        CustomersAppletScopeRunner crmScopeRunner
    );

    @Binds
    public abstract ViewGroupMasterCoordinator.Runner viewGroupMasterCoordinator(
        CustomersAppletScopeRunner scopeRunner
    );

    @Binds
    public abstract ViewGroupsListCoordinator.Runner viewGroupsListCoordinatorRunner(
        CustomersAppletScopeRunner scopeRunner
    );

    @Binds public abstract DeleteGroupConfirmationScreen.Controller deleteGroupConfirmDialogController(
        CustomersAppletScopeRunner crmScopeRunner
    );

    /**
     * Both duplicate screens, this one and MergingDuplicatesScreen, get ResolveDuplicatesFlow as
     * their controller; that flow's component is exposed as resolveDuplicatesFlow in Component.
     */
    @Binds public abstract ResolveDuplicatesScreen.Controller resolveDuplicatesScreenController(
        ResolveDuplicatesFlow resolveDuplicatesFlow);

    @Binds
    public abstract MessageListScreenV2.Runner createMessageListScreenV2Runer(
        CustomersAppletScopeRunner crmScopeRunner);

    @Binds
    public abstract NoCustomerSelectedDetailCoordinator.Runner noCustomerSelectedDetailCoordinatorEvents(
        CustomersAppletScopeRunner crmScopeRunner);

    @Binds
    public abstract MergingDuplicatesScreen.Controller mergingDuplicatesDialogScreenController(
        ResolveDuplicatesFlow resolveDuplicatesFlow);

    @Binds
    public abstract DeletingGroupScreen.Controller deletingGroupScreenController(
        CustomersAppletScopeRunner scopeRunner);
  }
}
