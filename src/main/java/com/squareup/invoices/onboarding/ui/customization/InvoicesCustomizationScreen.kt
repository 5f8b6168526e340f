/*
 * Defines the navigation key for the invoice customization screen and the data types its
 * coordinator renders. provideCoordinator finds ParentComponent in the view's Dagger component and
 * asks it for the coordinator. The Runner supplies a stream of screen data, either Loading or
 * CustomizationData, and receives callbacks for color selection, customization and exit. Only the
 * parent key is written to a Parcel, and CREATOR reads it back to rebuild the screen.
 */
package com.squareup.invoices.onboarding.ui.customization

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.squareup.analytics.event.v1.ViewEvent
import com.squareup.container.ContainerTreeKey
import com.squareup.container.HasSoftInputModeForPhone
import com.squareup.container.LayoutScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.invoices.analytics.InvoicesViewEvent
import com.squareup.invoices.onboarding.ui.LogoResult
import com.squareup.invoicesapp.onboarding.R
import com.squareup.protos.common.Money
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.workflow.pos.SoftInputMode
import io.reactivex.Observable
import java.util.Calendar

class InvoicesCustomizationScreen(private val parentKey: RegisterTreeKey) :
    RegisterTreeKey(), LayoutScreen, CoordinatorProvider, HasSoftInputModeForPhone {

    /**
     * The software keyboard stays hidden on phones while this screen is shown.
     */
    override val softInputMode = SoftInputMode.HIDDEN

    override fun getParentKey(): RegisterTreeKey = parentKey

    @LayoutRes override fun screenLayout() = R.layout.invoices_customization_layout

    override fun provideCoordinator(view: View): Coordinator =
        Components.component(view, ParentComponent::class.java).invoicesCustomizationCoordinator()

    /**
     * CREATOR reads values in the same order they are written here, so any new field needs a
     * matching write here and read there.
     */
    override fun doWriteToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(parentKey, flags)
    }

    /**
     * ParentComponent provides the Runner, which supplies this screen's data and handles its user
     * actions.
     */
    interface Runner {
        val invoicesViewEvent: InvoicesViewEvent?
        val analyticsAppEvent: EventStreamEvent?
        fun exitScreen()
        val customizationAnalyticsName: ViewEvent
        fun onInvoiceCustomized(colorInt: Int)
        fun onColorSelected()
        fun customizationScreenData(): Observable<InvoicesCustomizationScreenData>
    }

    interface ParentComponent {
        fun invoicesCustomizationRunner(): Runner

        fun invoicesCustomizationCoordinator(): InvoicesCustomizationCoordinator
    }

    /**
     * The Runner's stream emits these states: Loading while data is unavailable, then
     * CustomizationData with everything needed to draw the screen.
     */
    sealed class InvoicesCustomizationScreenData {
        /**
         * When no message is given, messageId defaults to -1.
         */
        data class Loading(val messageId : Int = -1) : InvoicesCustomizationScreenData()

        data class CustomizationData(
            val title: String,
            val showPrimaryButton: Boolean,
            val logoResult: LogoResult,
            val colorGridColors: List<CustomizationColor> ,
            val selectedColorResult: SelectedColorResult,
            val previewData: InvoiceCustomizationPreviewData
            ) : InvoicesCustomizationScreenData()
    }

    /**
     * Separates a chosen color, held as a packed ARGB int, from having no selection, so no int
     * value has to be reserved to mean "none".
     */
    sealed class SelectedColorResult {
        data class SelectedColor(@ColorInt val colorInt: Int) : SelectedColorResult()
        object NoSelectedColor : SelectedColorResult()
    }

    data class InvoiceCustomizationPreviewData(
        val date: Calendar,
        val amount: Money,
        val businessName: String
    )

    data class CustomizationColor(val name: String, val colorHex: String)

    /**
     * Busy carries an optional message id, which defaults to -1 the same way as in Loading.
     */
    sealed class BusyData {
        data class Busy(val messageId: Int = -1) : BusyData()
        object NotBusy : BusyData()
    }

    companion object {
        // Restores the screen from the parent key written in doWriteToParcel.
        @JvmField
        val CREATOR: Parcelable.Creator<InvoicesCustomizationScreen> =
            object : ContainerTreeKey.PathCreator<InvoicesCustomizationScreen>() {
                override fun doCreateFromParcel(source: Parcel): InvoicesCustomizationScreen {
                    // The !! makes restoring throw if the parcel holds no parent key, rather than
                    // building a screen with a null parent.
                    val parentKey =
                        source.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!
                    return InvoicesCustomizationScreen(parentKey)
                }

                override fun newArray(size: Int): Array<InvoicesCustomizationScreen?> = arrayOfNulls(size)
            }
    }
}
