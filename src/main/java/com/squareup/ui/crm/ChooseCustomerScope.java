/*
 * Navigation key for one customer picker: it holds where the result goes, the title, the
 * validation and scope types and three flags, under a parent key, and declares the Dagger
 * subcomponent and module behind it. When the scope is entered, register() looks up its Component
 * and registers the runner with the scope's bundle service, so the runner can save and restore
 * state with the scope. The key writes its fields into a Parcel in doWriteToParcel, and CREATOR
 * rebuilds it by reading them back in the same order. The module binds the runner as
 * ChooseCustomerScreen.Runner and provides two separately qualified contact loaders.
 */
package com.squareup.ui.crm;

import com.squareup.dagger.SingleIn;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.crm.RolodexContactLoader;
import com.squareup.crm.models.common.CrmScopeType;
import com.squareup.crm.models.common.CrmScopeTypeKt;
import com.squareup.crm.models.customer.ContactValidationType;
import com.squareup.crm.models.customer.ContactValidationTypeKt;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.dagger.Components;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Binds;
import dagger.Provides;
import dagger.Subcomponent;

import io.reactivex.Scheduler;

import javax.inject.Qualifier;

import mortar.MortarScope;
import mortar.bundler.BundleService;

@WithComponent(ChooseCustomerScope.Component.class)
public class ChooseCustomerScope extends RegisterTreeKey
    implements RegistersInScope, PaymentExempt {

  /**
   * The reads must stay in the exact order doWriteToParcel writes: parent key, result key, title
   * resource id, validation type, scope type, then isFirstCardScreen, sortByRecentContacts and
   * retrieveGroups. Each boolean is true only for a stored 1, so any other int reads as false.
   */
  public static final Parcelable.Creator<ChooseCustomerScope> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
      inParcel -> {
        RegisterTreeKey parentKey = inParcel.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new ChooseCustomerScope(
            parentKey,
            ChooseCustomerFlowKt.toChooseCustomerResultKey(inParcel.readInt()),
            inParcel.readInt(),
            ContactValidationTypeKt.toContactValidationType(inParcel.readInt()),
            CrmScopeTypeKt.toCrmScopeType(inParcel.readInt()),
            inParcel.readInt() == 1,
            inParcel.readInt() == 1,
            inParcel.readInt() == 1);
      });

  public final RegisterTreeKey parentKey;
  public final ChooseCustomerFlow.ChooseCustomerResultKey chooseCustomerResultKey;
  public final boolean isFirstCardScreen;
  /**
   * Android resource id for the title, kept as a plain int so it fits in the Parcel without
   * conversion.
   */
  public final int titleResId;
  public final boolean sortByRecentContacts;
  public final ContactValidationType createNewCustomerValidationType;
  public final CrmScopeType crmScopeType;
  public final boolean retrieveGroups;

  public ChooseCustomerScope(
      RegisterTreeKey parentKey,
      ChooseCustomerFlow.ChooseCustomerResultKey chooseCustomerResultKey,
      int titleResId,
      ContactValidationType createNewCustomerValidationType,
      CrmScopeType crmScopeType,
      boolean isFirstCardScreen,
      boolean sortByRecentContacts,
      boolean retrieveGroups) {
    this.parentKey = parentKey;
    this.chooseCustomerResultKey = chooseCustomerResultKey;
    this.titleResId = titleResId;
    this.createNewCustomerValidationType = createNewCustomerValidationType;
    this.crmScopeType = crmScopeType;
    this.isFirstCardScreen = isFirstCardScreen;
    this.sortByRecentContacts = sortByRecentContacts;
    this.retrieveGroups = retrieveGroups;
  }

  /**
   * Shorter form for callers that do not fetch groups: it forwards every argument and fixes
   * retrieveGroups to false.
   */
  public ChooseCustomerScope(
      RegisterTreeKey parentKey,
      ChooseCustomerFlow.ChooseCustomerResultKey chooseCustomerResultKey,
      int titleResId,
      ContactValidationType createNewCustomerValidationType,
      CrmScopeType crmScopeType,
      boolean isFirstCardScreen,
      boolean sortByRecentContacts) {
    this(parentKey, chooseCustomerResultKey, titleResId, createNewCustomerValidationType,
        crmScopeType, isFirstCardScreen, sortByRecentContacts, false);
  }

  @Override public Object getParentKey() {
    return parentKey;
  }

  /**
   * The Component must already exist in mortarScope before this runs, because the runner handed to
   * the bundle service is taken from it.
   */
  @Override public void register(MortarScope mortarScope) {
    Component component = Components.component(mortarScope, Component.class);
    BundleService.getBundleService(mortarScope)
        .register(component.runner());
  }

  /**
   * The parent's data is written first and this key's fields follow, in the same order CREATOR
   * reads them; adding a field means changing both places the same way.
   */
  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    outParcel.writeParcelable(parentKey, flags);
    outParcel.writeInt(ChooseCustomerFlowKt.toInt(chooseCustomerResultKey));
    outParcel.writeInt(titleResId);
    outParcel.writeInt(ContactValidationTypeKt.toInt(createNewCustomerValidationType));
    outParcel.writeInt(CrmScopeTypeKt.toInt(crmScopeType));
    outParcel.writeInt(isFirstCardScreen ? 1 : 0);
    outParcel.writeInt(sortByRecentContacts ? 1 : 0);
    outParcel.writeInt(retrieveGroups ? 1 : 0);
  }

  /**
   * The result key is appended so that two scopes under the same base name but with different
   * result keys get different names, e.g. base name plus "/" plus the key's string form.
   */
  @Override public String getName() {
    return super.getName() + "/" + chooseCustomerResultKey;
  }

  /**
   * Scoped with SingleIn(ChooseCustomerScope.class); it exposes the runner that register() hands
   * to the bundle service and creates the screen's child component.
   */
  @SingleIn(ChooseCustomerScope.class)
  @Subcomponent(modules = Module.class)
  public interface Component {
    ChooseCustomerScopeRunner runner();

    ChooseCustomerScreen.Component chooseCustomerScreen();
  }

  @dagger.Module(includes = Module.WithBinds.class)
  public static class Module {
    /**
     * Abstract holder for the Binds method, which lets Dagger serve any request for
     * ChooseCustomerScreen.Runner with ChooseCustomerScopeRunner without a provider method body.
     */
    @dagger.Module
    public abstract class WithBinds {
      @Binds
      abstract ChooseCustomerScreen.Runner chooseCustomerScreenRunner(
          ChooseCustomerScopeRunner runner);
    }

    /**
     * Builds a loader from the connectivity monitor, the main scheduler, the main thread enforcer
     * and the service helper; the qualifier is what separates it from the recent-contacts loader
     * below.
     */
    @Provides @ChooseCustomerRolodexContactLoader
    RolodexContactLoader rolodexContactLoader(ConnectivityMonitor connectivityMonitor,
        @Main Scheduler mainScheduler, @Main ThreadEnforcer mainThreadEnforcer,
        RolodexServiceHelper rolodex) {
      return new RolodexContactLoader(connectivityMonitor, mainScheduler, mainThreadEnforcer,
          rolodex);
    }

    /**
     * Takes the same inputs and builds the loader the same way as the method above; without the
     * distinct qualifier the two methods would be duplicate bindings for RolodexContactLoader.
     */
    @Provides @ChooseCustomerRecentRolodexContactLoader
    RolodexContactLoader recentRolodexContactLoader(ConnectivityMonitor connectivityMonitor,
        @Main Scheduler mainScheduler, @Main ThreadEnforcer mainThreadEnforcer,
        RolodexServiceHelper rolodex) {
      return new RolodexContactLoader(connectivityMonitor, mainScheduler, mainThreadEnforcer,
          rolodex);
    }
  }

  /**
   * Implemented by whichever component hosts this scope, so that component can create the scope's
   * subcomponent.
   */
  public interface ParentComponent {
    ChooseCustomerScope.Component chooseCustomerScope();
  }

  @Qualifier public @interface ChooseCustomerRolodexContactLoader {}
  @Qualifier public @interface ChooseCustomerRecentRolodexContactLoader {}
}
