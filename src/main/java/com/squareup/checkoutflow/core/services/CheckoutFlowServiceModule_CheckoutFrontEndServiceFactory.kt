/*
 * Supplies CheckoutFeService instances to the dependency graph: get pulls a Retrofit from the
 * injected provider and hands it to the module's provides method, rejecting a null result.
 */
package com.squareup.checkoutflow.core.services

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class CheckoutFlowServiceModule_CheckoutFrontEndServiceFactory(`serviceCreator`: Provider<Retrofit>) : Factory<CheckoutFeService> {
 private val serviceCreator:Provider<Retrofit> =  serviceCreator

 override fun get(): CheckoutFeService {
    // The Retrofit is fetched on every get call, not when the factory is built.
    return checkoutFrontEndService(serviceCreator.get())
 }

 companion object{
  @JvmStatic
   fun create(serviceCreator:Provider<Retrofit>): CheckoutFlowServiceModule_CheckoutFrontEndServiceFactory {
    return CheckoutFlowServiceModule_CheckoutFrontEndServiceFactory(serviceCreator)
  }
  @JvmStatic
   fun checkoutFrontEndService(serviceCreator:Retrofit): CheckoutFeService {
    // Throws with this message if the module returns null.
    return Preconditions.checkNotNull(CheckoutFlowServiceModule.checkoutFrontEndService(serviceCreator), "Cannot return null from a non-@Nullable @Provides method")
  }
 }
}
