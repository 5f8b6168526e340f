/*
 * Defines a parcelable navigation key for the gift card loading screens that also builds the
 * Mortar scope those screens live in. While the scope is being built, the eGift card activation
 * workflow runner from the parent scope registers its services on the builder. Once the scope
 * exists, it registers its own runner taken from the Dagger subcomponent. The key carries an
 * optional gift card proto and the parent tree key, and doWriteToParcel and CREATOR must write and
 * read those two values in the same order.
 */
package com.squareup.giftcard.activation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.cart.util.PartOfCartScope
import com.squareup.container.ContainerTreeKey
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.egiftcard.activation.ActivateEGiftCardWorkflowRunner
import com.squareup.protos.client.giftcards.GiftCard
import com.squareup.ui.ErrorsBarPresenter
import com.squareup.ui.ErrorsBarView
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Parcels
import dagger.Subcomponent
import mortar.MortarScope

/**
 *  Scope for the gift card loading screens. Registers the scope runner and
 *  the eGift card activation workflow services.
 */
@WithComponent(GiftCardLoadingScope.Component::class)
data class GiftCardLoadingScope(
  val maybeGiftCard: GiftCard?,
  private val parentKey: RegisterTreeKey
) : InMainActivityScope(), RegistersInScope, PartOfCartScope {

  override fun register(scope: MortarScope) {
    // The runner comes from this scope's own Component, which is annotated SingleIn for this
    // scope. Registering it with the Mortar scope ties it to that scope's lifecycle.
    scope.register(Components.component(scope, Component::class.java).GiftCardLoadingScopeRunner())
  }

  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val scopeBuilder = super.buildScope(parentScope)
    // The workflow runner is looked up in parentScope because the new scope does not exist yet at
    // build time. Its services are added to the builder before the builder is returned.
    val runner = Components.component(
      parentScope, ActivateEGiftCardWorkflowRunner.ParentComponent::class.java
    ).activateEGiftCardWorkflowRunner()
    runner.registerServices(scopeBuilder)
    return scopeBuilder
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // The gift card is written first and may be null, then the parent key follows; CREATOR reads
    // them back in exactly this order.
    Parcels.writeProtoMessage(parcel, maybeGiftCard)
    parcel.writeParcelable(parentKey, flags)
  }

  @Subcomponent(
      modules = [
        GiftCardLoadingScopeModule::class
      ]
  )
  @SingleIn(GiftCardLoadingScope::class)
  @ErrorsBarPresenter.SharedScope
  interface Component : ErrorsBarView.Component {
    /**
     * Coordinators exposed here get their screen interfaces from GiftCardLoadingScopeModule, which
     * binds those interfaces to GiftCardLoadingScopeRunner.
     */
    fun GiftCardLoadingScopeRunner(): GiftCardLoadingScopeRunner

    fun giftCardChooseTypeCoordinator(): GiftCardChooseTypeCoordinator

    fun giftCardLookupCoordinator(): GiftCardLookupCoordinator

    fun giftCardBalanceCoordinator(): GiftCardAddValueCoordinator

    fun giftCardHistoryCoordinator(): GiftCardHistoryCoordinator

    fun giftCardClearBalanceCoordinator(): GiftCardClearBalanceCoordinator
  }

  interface ParentComponent {
    fun giftCardLoadingScope(): Component
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GiftCardLoadingScope> = ContainerTreeKey.PathCreator.fromParcel { parcel: Parcel ->
      val giftCard = Parcels.readProtoMessage(parcel, GiftCard::class.java)
      val parentKey = parcel.readParcelable<RegisterTreeKey>(
          RegisterTreeKey::class.java.classLoader
      )
      // parentKey is asserted non-null because the constructor requires it, so a parcel without a
      // parent key throws here.
      GiftCardLoadingScope(giftCard, parentKey!!)
    }
  }
}
