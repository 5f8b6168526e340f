/*
 * Dagger module that makes EditEstimateVersionGateway the binding injected for
 * EditEstimateGateway.
 */
package com.squareup.estimates.edit

import dagger.Binds
import dagger.Module

@Module
abstract class EditEstimateGatewayModule {
  @Binds
  abstract fun bindEditEstimateGateway(editEstimateVersionGateway: EditEstimateVersionGateway): EditEstimateGateway
}
