/*
 * Defines the business-name step as a singleton container key inside the invoices onboarding
 * scope. It names the layout to inflate and gets its coordinator from the scope's Dagger
 * component. On phones it asks for the soft keyboard to stay shown with the window resized. It
 * also declares the Runner callback that the coordinator calls when a name is submitted.
 */
package com.squareup.invoices.onboarding.ui.businessname

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.HasSoftInputModeForPhone
import com.squareup.container.LayoutScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.invoices.onboarding.ui.InInvoicesOnboardingScope
import com.squareup.invoices.onboarding.ui.InvoicesOnboardingScope
import com.squareup.invoicesapp.onboarding.R
import com.squareup.workflow.pos.SoftInputMode

object InvoicesBusinessNameScreen : InInvoicesOnboardingScope(),
  LayoutScreen,
  CoordinatorProvider,
  HasSoftInputModeForPhone {

  override fun screenLayout() = R.layout.invoices_business_name_layout

  /**
   * The view must sit inside InvoicesOnboardingScope so its Component can be found from the view.
   */
  override fun provideCoordinator(view: View): Coordinator {
    return Components.component(view, InvoicesOnboardingScope.Component::class.java)
        .invoicesBusinessNameCoordinator()
  }

  override val softInputMode: SoftInputMode
    get() = SoftInputMode.ALWAYS_SHOW_RESIZE

  interface Runner {
    fun onBusinessNameEntered(businessName: String)
  }

  @Suppress("UNCHECKED_CAST")
  @JvmField val CREATOR: Parcelable.Creator<InvoicesBusinessNameScreen> =
    object : ContainerTreeKey.PathCreator<ContainerTreeKey>() {
      override fun newArray(size: Int): Array<out ContainerTreeKey?> =
        arrayOfNulls<InvoicesBusinessNameScreen>(size)

      // Nothing is read from the parcel, so restoring always yields the singleton.
      override fun doCreateFromParcel(source: Parcel): ContainerTreeKey = InvoicesBusinessNameScreen
    } as Parcelable.Creator<InvoicesBusinessNameScreen>
}
