/*
 * Builds GroupListPresenter instances from one Provider per constructor argument for Dagger. The
 * constructor and create only store the providers, and nothing is resolved until get() is called.
 * get() takes a value from each provider in constructor order and hands them to newInstance, which
 * runs the presenter constructor. Because every get() call builds a new presenter, any sharing of
 * its dependencies depends only on what the providers return.
 */
package com.squareup.ui.ticket;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.badbus.BadBus;
import com.squareup.cogs.Cogs;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.thread.executor.MainThread;
import com.squareup.tickets.TicketCountsCache;
import com.squareup.tickets.TicketGroupsCache;
import com.squareup.ui.main.LockOrClockButtonHelper;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per presenter constructor parameter, in the same order as that constructor.
 */
public final class GroupListPresenter_Factory implements Factory<GroupListPresenter> {
  private final Provider<TicketGroupsCache> groupCacheProvider;

  private final Provider<TicketCountsCache> ticketCountsCacheProvider;

  private final Provider<Preference<String>> selectedSectionProvider;

  private final Provider<GroupListPresenter.GroupListListener> groupListListenerProvider;

  private final Provider<Cogs> cogsProvider;

  private final Provider<LockOrClockButtonHelper> lockOrClockButtonHelperProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<BadBus> badBusProvider;

  private final Provider<Res> resProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider;

  /**
   * Stores the providers without calling them, so no dependency is created when the factory is
   * made.
   */
  public GroupListPresenter_Factory(
      Provider<TicketGroupsCache> groupCacheProvider,
      Provider<TicketCountsCache> ticketCountsCacheProvider,
      Provider<Preference<String>> selectedSectionProvider,
      Provider<GroupListPresenter.GroupListListener> groupListListenerProvider,
      Provider<Cogs> cogsProvider,
      Provider<LockOrClockButtonHelper> lockOrClockButtonHelperProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BadBus> badBusProvider,
      Provider<Res> resProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider) {
    this.groupCacheProvider = groupCacheProvider;
    this.ticketCountsCacheProvider = ticketCountsCacheProvider;
    this.selectedSectionProvider = selectedSectionProvider;
    this.groupListListenerProvider = groupListListenerProvider;
    this.cogsProvider = cogsProvider;
    this.lockOrClockButtonHelperProvider = lockOrClockButtonHelperProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.badBusProvider = badBusProvider;
    this.resProvider = resProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.passcodeEmployeeManagementProvider = passcodeEmployeeManagementProvider;
  }

  /**
   * Each call builds a new presenter; whether the caches, preference or listener are shared
   * depends on what each provider returns.
   */
  @Override
  public GroupListPresenter get() {
    return newInstance(
        groupCacheProvider.get(),
        ticketCountsCacheProvider.get(),
        selectedSectionProvider.get(),
        groupListListenerProvider.get(),
        cogsProvider.get(),
        lockOrClockButtonHelperProvider.get(),
        mainThreadProvider.get(),
        badBusProvider.get(),
        resProvider.get(),
        connectivityMonitorProvider.get(),
        passcodeEmployeeManagementProvider.get());
  }

  /**
   * Static counterpart of the constructor; like it, this only stores the providers.
   */
  public static GroupListPresenter_Factory create(
      Provider<TicketGroupsCache> groupCacheProvider,
      Provider<TicketCountsCache> ticketCountsCacheProvider,
      Provider<Preference<String>> selectedSectionProvider,
      Provider<GroupListPresenter.GroupListListener> groupListListenerProvider,
      Provider<Cogs> cogsProvider,
      Provider<LockOrClockButtonHelper> lockOrClockButtonHelperProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<BadBus> badBusProvider,
      Provider<Res> resProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PasscodeEmployeeManagement> passcodeEmployeeManagementProvider) {
    return new GroupListPresenter_Factory(
        groupCacheProvider,
        ticketCountsCacheProvider,
        selectedSectionProvider,
        groupListListenerProvider,
        cogsProvider,
        lockOrClockButtonHelperProvider,
        mainThreadProvider,
        badBusProvider,
        resProvider,
        connectivityMonitorProvider,
        passcodeEmployeeManagementProvider);
  }

  /**
   * The listener parameter is typed Object and cast below, so passing anything other than a
   * GroupListListener throws a ClassCastException at construction.
   */
  public static GroupListPresenter newInstance(
      TicketGroupsCache groupCache,
      TicketCountsCache ticketCountsCache,
      Preference<String> selectedSection,
      Object groupListListener,
      Cogs cogs,
      LockOrClockButtonHelper lockOrClockButtonHelper,
      MainThread mainThread,
      BadBus badBus,
      Res res,
      ConnectivityMonitor connectivityMonitor,
      PasscodeEmployeeManagement passcodeEmployeeManagement) {
    // Arguments go to the presenter constructor in its declared order.
    return new GroupListPresenter(
        groupCache,
        ticketCountsCache,
        selectedSection,
        (GroupListPresenter.GroupListListener) groupListListener,
        cogs,
        lockOrClockButtonHelper,
        mainThread,
        badBus,
        res,
        connectivityMonitor,
        passcodeEmployeeManagement);
  }
}
