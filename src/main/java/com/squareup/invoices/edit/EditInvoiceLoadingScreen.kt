/*
 * Defines a dialog-layer screen that shows a glass spinner and holds the key of the screen to show
 * next. When its Mortar scope is created, the screen registers the runner obtained from its Dagger
 * subcomponent, so the runner's scope callbacks start the work. The parent component must expose
 * that subcomponent. The dialog factory only builds the spinner and does not wait for any loading.
 */
package com.squareup.invoices.edit

import android.app.Dialog
import android.content.Context
import com.squareup.container.MaybePersistent
import com.squareup.container.RegistersInScope
import com.squareup.container.layer.DialogScreen
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.register.widgets.GlassSpinner
import com.squareup.ui.WithComponent
import com.squareup.ui.main.InMainActivityScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.workflow.pos.DialogFactory
import dagger.Subcomponent
import io.reactivex.Single
import mortar.MortarScope

@WithComponent(EditInvoiceLoadingScreen.Component::class)
/**
 * Display a Glass Spinner while the editInvoiceLoadingScreenRunner loads InvoiceTemplates cache
 */
@DialogScreen(EditInvoiceLoadingScreen.Factory::class)
class EditInvoiceLoadingScreen(val nextScreen: RegisterTreeKey) : InMainActivityScope(),
    MaybePersistent, RegistersInScope {

  override fun register(scope: MortarScope) {
    // Registering the runner in the scope makes Mortar call its onEnterScope now and its
    // onExitScope when the scope is destroyed.
    scope.register(Components.component(scope, Component::class.java).screenRunner())
  }

  interface ParentComponent {
    fun editInvoiceLoadingComponent(): Component
  }

  /**
   * Each instance of this screen's scope gets a single runner.
   */
  @SingleIn(EditInvoiceLoadingScreen::class)
  @Subcomponent
  interface Component {
    fun screenRunner(): EditInvoiceLoadingScreenRunner
  }

  class Factory : DialogFactory {
    override fun create(context: Context): Single<out Dialog> {
      // The spinner dialog is built at once, so the Single emits without delay.
      return Single.just(GlassSpinner.createGlassSpinnerDialog(context))
    }
  }
}
