/*
 * Dagger factory that builds the group-update presenter from six providers, one per constructor
 * argument. get() asks each provider for a value on every call and passes the values to
 * newInstance in constructor order. newInstance can also be called directly when the arguments are
 * already at hand, and create only wraps the providers in a new factory.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.filters.FilterHelper;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so nothing is resolved until get() is called. Whether
 * repeated calls yield the same objects depends on the bindings behind each provider.
 */
public final class UpdateGroup2Screen_Presenter_Factory implements Factory<UpdateGroup2Screen.Presenter> {
  private final Provider<UpdateGroup2Screen.Controller> controllerProvider;
    private final Provider<ErrorsBarPresenter> errorBarProvider;
    private final Provider<Res> resProvider;
    private final Provider<FilterHelper> filterHelperProvider;
    private final Provider<RolodexServiceHelper> rolodexProvider;
    private final Provider<DirectoryPermissionChecker> permissionCheckerProvider;
  
  public UpdateGroup2Screen_Presenter_Factory(Provider<UpdateGroup2Screen.Controller> controllerProvider, Provider<ErrorsBarPresenter> errorBarProvider, Provider<Res> resProvider, Provider<FilterHelper> filterHelperProvider, Provider<RolodexServiceHelper> rolodexProvider, Provider<DirectoryPermissionChecker> permissionCheckerProvider) {
  this.controllerProvider = controllerProvider;
  this.errorBarProvider = errorBarProvider;
  this.resProvider = resProvider;
  this.filterHelperProvider = filterHelperProvider;
  this.rolodexProvider = rolodexProvider;
  this.permissionCheckerProvider = permissionCheckerProvider;
  }
  
  @Override
  public UpdateGroup2Screen.Presenter get() {
  // Argument order must match the presenter's constructor: controller, errors bar, Res, filter
  // helper, rolodex helper, permission checker.
  return newInstance(controllerProvider.get(), errorBarProvider.get(), resProvider.get(), filterHelperProvider.get(), rolodexProvider.get(), permissionCheckerProvider.get());
  }
  
  public static UpdateGroup2Screen_Presenter_Factory create(Provider<UpdateGroup2Screen.Controller> controllerProvider, Provider<ErrorsBarPresenter> errorBarProvider, Provider<Res> resProvider, Provider<FilterHelper> filterHelperProvider, Provider<RolodexServiceHelper> rolodexProvider, Provider<DirectoryPermissionChecker> permissionCheckerProvider) {
  return new UpdateGroup2Screen_Presenter_Factory(controllerProvider, errorBarProvider, resProvider, filterHelperProvider, rolodexProvider, permissionCheckerProvider);
  }
  
  public static UpdateGroup2Screen.Presenter newInstance(UpdateGroup2Screen.Controller controller, ErrorsBarPresenter errorBar, Res res, FilterHelper filterHelper, RolodexServiceHelper rolodex, DirectoryPermissionChecker permissionChecker) {
  return new UpdateGroup2Screen.Presenter(controller, errorBar, res, filterHelper, rolodex, permissionChecker);
  }
}
