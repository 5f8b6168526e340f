/*
 * Fills the three injected fields of an OrderEntryView for Dagger. The instance method pulls one
 * value from each stored provider per call and hands it to a static setter, and each setter can
 * also be called on its own to set a single field.
 */
package com.squareup.orderentry;

import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderEntryView_MembersInjector implements MembersInjector<OrderEntryView> {
  private final Provider<Device> deviceProvider;

  private final Provider<OrderEntryScreen.Presenter> presenterProvider;

  private final Provider<SwitchEmployeesEducationPopupFactory> switchEmployeesEducationPopupFactoryProvider;

  public OrderEntryView_MembersInjector(Provider<Device> deviceProvider,
      Provider<OrderEntryScreen.Presenter> presenterProvider,
      Provider<SwitchEmployeesEducationPopupFactory> switchEmployeesEducationPopupFactoryProvider) {
    this.deviceProvider = deviceProvider;
    this.presenterProvider = presenterProvider;
    this.switchEmployeesEducationPopupFactoryProvider = switchEmployeesEducationPopupFactoryProvider;
  }

  public static MembersInjector<OrderEntryView> create(Provider<Device> deviceProvider,
      Provider<OrderEntryScreen.Presenter> presenterProvider,
      Provider<SwitchEmployeesEducationPopupFactory> switchEmployeesEducationPopupFactoryProvider) {
    return new OrderEntryView_MembersInjector(deviceProvider, presenterProvider, switchEmployeesEducationPopupFactoryProvider);
  }

  @Override
  public void injectMembers(OrderEntryView instance) {
    // Each provider is asked again on every injection, so whether views share an instance depends
    // on how that provider is scoped. The fields are set in the order device, presenter, popup
    // factory.
    injectDevice(instance, deviceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSwitchEmployeesEducationPopupFactory(instance, switchEmployeesEducationPopupFactoryProvider.get());
  }

  // Writes straight into the view's field, so that field must stay visible to this class in the
  // same package for this to compile.
  public static void injectDevice(OrderEntryView instance, Device device) {
    instance.device = device;
  }

  public static void injectPresenter(OrderEntryView instance, OrderEntryScreen.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSwitchEmployeesEducationPopupFactory(OrderEntryView instance,
      SwitchEmployeesEducationPopupFactory switchEmployeesEducationPopupFactory) {
    instance.switchEmployeesEducationPopupFactory = switchEmployeesEducationPopupFactory;
  }
}
