/*
 * Declares the release variant of the app component. It inherits PosAppComponent and pulls in the
 * production and release bindings through its nested Dagger module.
 */
package com.squareup;

import com.squareup.checkoutflow.receipt.CustomersMarketingServiceReleaseModule;
import com.squareup.http.RealDeviceInformationModule;
import com.squareup.productintent.ReleaseProductIntentModule;
import com.squareup.server.devicesettings.ReleaseDeviceSettingsServiceModule;
import com.squareup.server.orders.OrdersServiceReleaseModule;
import com.squareup.time.TimeReleaseModule;
import com.squareup.ui.main.PosFeaturesModule;

public interface PosReleaseAppComponent
    extends PosAppComponent {
  /**
   * The includes list decides which bindings the release graph uses. Swapping one of these classes
   * for another module changes what the whole app gets at runtime.
   */
  @dagger.Module(
      includes = {
          CommonAppModuleProd.class,
          PosAppComponent.Module.class,
          PosFeaturesModule.Prod.class,
          RealDeviceInformationModule.class,
          ReleaseProductIntentModule.class,
          ReleaseDeviceSettingsServiceModule.class,
          CustomersMarketingServiceReleaseModule.class,
          TimeReleaseModule.class,
          OrdersServiceReleaseModule.class
      }
  ) abstract class Module {
  }
}
