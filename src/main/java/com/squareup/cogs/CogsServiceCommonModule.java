/*
 * Dagger module that obtains CogsService from the ServiceCreator qualified with @RetrofitCogs.
 */
package com.squareup.cogs;

import com.squareup.api.RetrofitCogs;
import com.squareup.api.ServiceCreator;

import dagger.Module;
import dagger.Provides;

@Module
public final class CogsServiceCommonModule {

  @Provides static CogsService provideCogsService(@RetrofitCogs ServiceCreator serviceCreator) {
    return serviceCreator.create(CogsService.class);
  }

}
