/*
 * Defines the Mortar and Dagger scope key for the invoice editor, holding the edit context and
 * whether the editor runs inside checkout. The key is parcelable: doWriteToParcel writes the
 * context and then the boolean, and CREATOR reads them back in that same order. buildScope adds
 * the parent's EditInvoiceWorkflowRunner services to the new scope's builder. Once the scope
 * exists, register takes the scope's Dagger subcomponent, registers the scope runner with the
 * bundle service and registers the working editors as scoped services. The module binds
 * EditInvoiceScopeRunnerV2 as the runner for several screens and dialogs.
 */
package com.squareup.invoices.editv2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.configure.item.ConfigureItemHost
import com.squareup.configure.item.ConfigureItemScope
import com.squareup.container.ContainerTreeKey
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.edit.items.ItemSelectOrderEditor
import com.squareup.invoices.edit.items.ItemSelectScreen
import com.squareup.invoices.edit.items.ItemSelectScreenRunner
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreen
import com.squareup.invoices.editv2.firstscreen.EditInvoice1Screen
import com.squareup.invoices.editv2.items.EditInvoiceV2ConfigureItemHost
import com.squareup.invoices.editv2.overflow.EditInvoiceOverflowDialog
import com.squareup.invoices.editv2.secondscreen.EditInvoice2Screen
import com.squareup.invoices.editv2.service.InvoicesWorkingOrderLogger
import com.squareup.invoices.keypad.InvoiceKeypadRunner
import com.squareup.invoices.order.WorkingOrderEditor
import com.squareup.invoices.order.WorkingOrderLogger
import com.squareup.invoices.workflow.edit.EditInvoiceWorkflowRunner
import com.squareup.orderentry.KeypadEntryScreen
import com.squareup.setupguide.SetupPaymentsDialog
import com.squareup.ui.WithComponent
import com.squareup.ui.crm.ChooseCustomerScope
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.ui.main.InMainActivityScope
import com.squareup.ui.tender.DaysOfWeekView
import com.squareup.util.Parcels
import dagger.Binds
import dagger.Subcomponent
import mortar.MortarScope
import mortar.Scoped
import mortar.bundler.BundleService
import mortar.bundler.Bundler

// See InEditInvoiceScopeV2 to see how to properly add child screen keys to this scope.
@WithComponent(EditInvoiceScopeV2.Component::class)
class EditInvoiceScopeV2(
  val editInvoiceContext: EditInvoiceContext,
  val inCheckout: Boolean
) : InMainActivityScope(), RegistersInScope {

  /**
   * Used only by fromType to pick inCheckout: EDIT_INVOICE_IN_TENDER gives true, and the other two
   * values give false.
   */
  enum class Type {
    EDIT_INVOICE_IN_TENDER,
    EDIT_INVOICE_IN_APPLET,
    EDIT_INVOICE_FROM_PLUS
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EditInvoiceScopeV2> =
      object : ContainerTreeKey.PathCreator<EditInvoiceScopeV2>() {
        // Reads the context first and then the boolean, which is stored as an int, matching the
        // order doWriteToParcel writes them. The !! throws if the parcel holds a null context.
        override fun doCreateFromParcel(`in`: Parcel): EditInvoiceScopeV2 =
          EditInvoiceScopeV2(
            `in`.readParcelable(EditInvoiceContext::class.java.classLoader)!!,
            Parcels.readBooleanFromInt(`in`)
          )

        public override fun newArray(size: Int): Array<EditInvoiceScopeV2?> = arrayOfNulls(size)
      }

    /**
     * For example, EDIT_INVOICE_FROM_PLUS falls through to else and builds a scope with inCheckout
     * false. Only the tender type builds a scope with true.
     */
    fun fromType(
      type: Type,
      editInvoiceContext: EditInvoiceContext
    ): EditInvoiceScopeV2 {
      return when (type) {
        Type.EDIT_INVOICE_IN_TENDER -> EditInvoiceScopeV2(editInvoiceContext, true)
        else -> EditInvoiceScopeV2(editInvoiceContext, false)
      }
    }
  }

  /**
   * Uses the [EditInvoiceWorkflowRunner] from the parent scope to register its services
   * on the scope builder.
   */
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    // The base builder is created first, so the workflow services are added on top of what the
    // superclass sets up.
    val builder = super.buildScope(parentScope)

    // The lookup goes through parentScope because the new scope does not exist yet while its
    // builder is being prepared.
    val componentParent =
      Components.componentInParent(parentScope, EditInvoiceWorkflowRunner.ParentComponent::class.java)
    val editInvoiceWorkflowRunner = componentParent.editInvoiceWorkflowRunner()
    editInvoiceWorkflowRunner.registerServices(builder)
    return builder
  }

  /**
   * Registers the scope runner with the bundle service and the working editors as
   * scoped services.
   */
  override fun register(scope: MortarScope) {
    // register runs on the built scope, so this scope's own subcomponent can be looked up here.
    val component = Components.component(scope, Component::class.java)

    // Registering the runner as a Bundler lets it save and restore its state with the scope's
    // bundle.
    BundleService.getBundleService(scope).register(component.editInvoiceScopeRunnerV2())

    // Registering the editors as Scoped services ties them to this scope, so they are told when
    // the scope is entered and exited.
    scope.register(component.workingInvoiceEditor())
    scope.register(component.workingOrderEditor())
  }

  override fun doWriteToParcel(
    outputParcel: Parcel,
    flags: Int
  ) {
    // The context and the boolean go after whatever the superclass writes. They must stay in the
    // order that doCreateFromParcel reads them.
    super.doWriteToParcel(outputParcel, flags)
    outputParcel.writeParcelable(editInvoiceContext, flags)
    Parcels.writeBooleanAsInt(outputParcel, inCheckout)
  }

  /**
   * A parent component implements this to hand out the subcomponent for this scope.
   */
  interface ParentComponent {
    fun editInvoiceComponentV2(): Component
  }

  /**
   * Lives once per EditInvoiceScopeV2 and also carries the shared scopes for the working order
   * editor and the keypad runner. Extending each child's ParentComponent lets child screens and
   * dialogs get their components from it.
   */
  @Subcomponent(modules = [EditInvoiceScopeV2Module::class])
  @WorkingOrderEditor.SharedScope
  @InvoiceKeypadRunner.SharedScope
  @SingleIn(EditInvoiceScopeV2::class)
  interface Component :
    EditInvoice1Screen.ParentComponent,
    EditInvoice2Screen.ParentComponent,
    EditInvoiceOverflowDialog.ParentComponent,
    ChooseCustomerScope.ParentComponent,
    CrmScope.ParentViewCustomerFromServicesComponent,
    CrmScope.ParentAddCardOnFileForEditInvoiceComponent,
    ItemSelectScreen.ParentComponent,
    EditInvoiceV2ConfirmationScreen.ParentComponent,
    ConfigureItemScope.ParentComponent,
    KeypadEntryScreen.ParentComponent,
    DaysOfWeekView.ParentComponent,
    SetupPaymentsDialog.ParentComponent {
    /**
     * register calls these three accessors.
     */
    fun workingInvoiceEditor(): WorkingInvoiceEditor
    fun editInvoiceScopeRunnerV2(): EditInvoiceScopeRunnerV2
    fun workingOrderEditor(): WorkingOrderEditor
  }

  /**
   * Binds the runner interfaces of most child screens to EditInvoiceScopeRunnerV2. The item-select
   * order editor is bound to WorkingOrderEditor, and the keypad, logger and item-configure host
   * are bound to their invoice-specific classes.
   */
  @dagger.Module
  abstract class EditInvoiceScopeV2Module {
    @Binds
    abstract fun editInvoice1ScreenRunner(runner: EditInvoiceScopeRunnerV2): EditInvoice1Screen.Runner

    @Binds
    abstract fun editInvoice2ScreenRunner(runner: EditInvoiceScopeRunnerV2): EditInvoice2Screen.Runner

    @Binds
    abstract fun overflowDialogRunner(runner: EditInvoiceScopeRunnerV2): EditInvoiceOverflowDialog.Runner

    @Binds
    abstract fun providesItemSelectScreenRunner(runner: EditInvoiceScopeRunnerV2): ItemSelectScreenRunner

    @Binds
    abstract fun providesItemSelectOrderEditor(editor: WorkingOrderEditor): ItemSelectOrderEditor

    @Binds
    abstract fun editConfirmationRunner(runner: EditInvoiceScopeRunnerV2): EditInvoiceV2ConfirmationScreen.Runner

    @Binds
    abstract fun keypadEntryRunner(runner: InvoiceKeypadRunner): KeypadEntryScreen.Runner

    @Binds
    abstract fun setupGuideDialogRunner(runner: EditInvoiceScopeRunnerV2): SetupPaymentsDialog.Runner

    @Binds
    abstract fun workingOrderLogger(logger: InvoicesWorkingOrderLogger): WorkingOrderLogger

    @Binds
    abstract fun configureItemHost(host: EditInvoiceV2ConfigureItemHost): ConfigureItemHost
  }
}
