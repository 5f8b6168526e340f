/*
 * Defines a card screen, shown below its parent, that holds the invoice item selection layout and
 * saves only its parent key to a parcel. Its factory gets the parent component from the Mortar
 * scope, reads the current placeholder list and builds a scoped subcomponent from it. That
 * subcomponent then injects ItemSelectCardView.
 */
package com.squareup.invoices.edit.items

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.spot.HasSpot
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.features.invoices.R
import com.squareup.librarylist.LibraryListView
import com.squareup.librarylist.SimpleLibraryListModule
import com.squareup.ui.WithComponent
import com.squareup.ui.main.RegisterTreeKey
import dagger.Subcomponent
import mortar.MortarScope

@CardScreen
@WithComponent.FromFactory(ItemSelectScreen.ComponentFactory::class)
class ItemSelectScreen(
  private val parentTreeKey: RegisterTreeKey
) : RegisterTreeKey(), LayoutScreen, HasSpot {

  override fun getSpot(context: Context): Spot = Spots.BELOW

  override fun getParentKey(): RegisterTreeKey = parentTreeKey

  override fun screenLayout(): Int = R.layout.invoices_item_select_card

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    super.doWriteToParcel(parcel, flags)
    // doCreateFromParcel reads this parcelable back to rebuild the screen, so the write and the
    // read must stay in matching order.
    parcel.writeParcelable(parentTreeKey, flags)
  }

  class ComponentFactory : WithComponent.Factory {

    override fun create(
      parentScope: MortarScope,
      path: ContainerTreeKey
    ): Component {
      val parentComponent = Components.component(parentScope, ParentComponent::class.java)
      // Placeholders are read once, when the component is created, so a later flag change does not
      // alter this card's list until a new component is built.
      val placeholderProvider = parentComponent.placeholderProvider()

      return parentComponent.itemSelectCard(
        SimpleLibraryListModule(placeholderProvider.placeholders)
      )
    }
  }

  @SingleIn(ItemSelectScreen::class)
  @SimpleLibraryListModule.SharedScope
  @Subcomponent(modules = [SimpleLibraryListModule::class])
  interface Component : LibraryListView.Component {
    fun inject(view: ItemSelectCardView)
  }

  interface ParentComponent {
    fun itemSelectCard(module: SimpleLibraryListModule): Component
    fun placeholderProvider(): InvoicesPlaceholderProvider
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ItemSelectScreen> =
      object : ContainerTreeKey.PathCreator<ItemSelectScreen>() {
        override fun newArray(size: Int): Array<ItemSelectScreen?> = arrayOfNulls(size)

        override fun doCreateFromParcel(source: Parcel): ItemSelectScreen {
          // The non-null assertion throws if the parcel holds no parent key.
          val key = source.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!
          return ItemSelectScreen(key)
        }
      }
  }
}
