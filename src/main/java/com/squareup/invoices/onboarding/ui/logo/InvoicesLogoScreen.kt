/*
 * Defines the logo step of invoices onboarding as a single stateless screen key. It supplies the
 * layout, takes its coordinator from the onboarding scope's component found through the view, and
 * keeps the soft keyboard hidden on phones. It also declares the Runner contract that the
 * coordinator drives.
 */
package com.squareup.invoices.onboarding.ui.logo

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
import com.squareup.invoices.onboarding.ui.LogoResult
import com.squareup.invoicesapp.onboarding.R
import com.squareup.workflow.pos.SoftInputMode

import io.reactivex.Observable

object InvoicesLogoScreen : InInvoicesOnboardingScope(), LayoutScreen, CoordinatorProvider,
    HasSoftInputModeForPhone {

  /**
   * The single value the coordinator renders; isBusy drives the spinner and canGoBack the up
   * button.
   */
  data class InvoicesLogoScreenData(
    val isBusy: Boolean,
    val logoResult: LogoResult,
    val canGoBack: Boolean
  )

  override fun screenLayout() = R.layout.invoices_logo_layout

  /**
   * The onboarding scope's component must be reachable from the view, or the lookup fails.
   */
  override fun provideCoordinator(view: View): Coordinator {
    val component = Components.component(view, InvoicesOnboardingScope.Component::class.java)
    return component.invoicesLogoCoordinator()
  }

  override val softInputMode = SoftInputMode.HIDDEN

  interface Runner {
    fun logoScreenData(): Observable<InvoicesLogoScreenData>
    fun onAddLogoClicked()
    /**
     * Chooses whether the primary button captures the displayed image or reports NoLogo.
     */
    fun shouldGenerateBitmap(): Boolean
    fun onLogoSet(logo: LogoResult)
    fun onLogoSkipped()
    fun exitScreen()
  }

  /**
   * Restoring from a parcel reads nothing and returns the same object, so no screen state survives
   * through the parcel.
   */
  @JvmField val CREATOR: Parcelable.Creator<InvoicesLogoScreen> =
    object : ContainerTreeKey.PathCreator<InvoicesLogoScreen>() {
      override fun doCreateFromParcel(source: Parcel): InvoicesLogoScreen = InvoicesLogoScreen

      override fun newArray(size: Int): Array<InvoicesLogoScreen?> = arrayOfNulls(size)
    }
}
