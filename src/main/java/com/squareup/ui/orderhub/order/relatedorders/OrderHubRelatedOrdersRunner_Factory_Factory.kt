/*
 * Dagger factory for OrderHubRelatedOrdersRunner.Factory that resolves Res and CurrentTime from
 * their providers on each get call and passes them to a new Factory.
 */
package com.squareup.ui.orderhub.order.relatedorders

import com.squareup.time.CurrentTime
import com.squareup.util.Res
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class OrderHubRelatedOrdersRunner_Factory_Factory(
  private val res: Provider<Res>,
  private val currentTime: Provider<CurrentTime>
) : Factory<OrderHubRelatedOrdersRunner.Factory> {
  override fun get(): OrderHubRelatedOrdersRunner.Factory = newInstance(res.get(), currentTime.get())

  companion object {
    @JvmStatic
    fun create(res: Provider<Res>, currentTime: Provider<CurrentTime>):
        OrderHubRelatedOrdersRunner_Factory_Factory = OrderHubRelatedOrdersRunner_Factory_Factory(res,
        currentTime)

    // newInstance builds the Factory from already-resolved values. create only wraps the providers
    // and resolves nothing until get is called.
    @JvmStatic
    fun newInstance(res: Res, currentTime: CurrentTime): OrderHubRelatedOrdersRunner.Factory =
        OrderHubRelatedOrdersRunner.Factory(res, currentTime)
  }
}
