/*
 * Dagger module that also brings in ChecklistServiceModule. It supplies ClientEstimateService by
 * asking the authenticated ServiceCreator to build an implementation of that interface.
 */
package com.squareup.server.invoices;

import com.squareup.api.RetrofitAuthenticated;
import com.squareup.api.ServiceCreator;
import com.squareup.setupguide.ChecklistServiceModule;

import dagger.Module;
import dagger.Provides;

@Module(includes = ChecklistServiceModule.class)
public class IposServicesModule {
  @Provides
  @SuppressWarnings({"CheckReturnValue", "UnsafeReflectiveConstruction", "InlineMeInliner"})
  static ClientEstimateService provideClientEstimateService(
      @RetrofitAuthenticated ServiceCreator serviceCreator) {
    return serviceCreator.create(ClientEstimateService.class);
  }
}
