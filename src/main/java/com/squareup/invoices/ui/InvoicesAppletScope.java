/*
 * Defines the invoices applet's navigation scope as one shared key whose Dagger component exposes
 * the scope runner. While the Mortar scope is being built, buildScope lets the parent's
 * InvoiceDetailWorkflowRunner add its services to the builder. Once the scope exists, register
 * hooks the scope runner into the scope's BundleService so it takes part in saving and restoring
 * state.
 */
package com.squareup.invoices.ui;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.invoices.detail.InvoiceDetailWorkflowRunner;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;

import mortar.MortarScope;
import mortar.bundler.BundleService;

@WithComponent(InvoicesAppletScope.Component.class)
public final class InvoicesAppletScope extends InMainActivityScope implements RegistersInScope {
  /**
   * This is the only instance, since the constructor is private. CREATOR is built from this same
   * object through forSingleton.
   */
  public static final InvoicesAppletScope INSTANCE = new InvoicesAppletScope();
  public static final Parcelable.Creator<InvoicesAppletScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private InvoicesAppletScope() {}

  /**
   * Looked up from the live scope in register to reach the scope runner.
   */
  public interface Component {
    InvoicesAppletScopeRunner scopeRunner();
  }

  @Override public void register(MortarScope scope) {
    final Component component = Components.component(scope, Component.class);
    final BundleService bundler = BundleService.getBundleService(scope);
    // Registering with the BundleService gives the scope runner the load and save callbacks for
    // this scope's bundle.
    bundler.register(component.scopeRunner());
  }

  @Override public MortarScope.Builder buildScope(MortarScope parentScope) {
    // The parent builder comes first because the workflow runner's services are added to it
    // afterwards.
    MortarScope.Builder builder =
        super.buildScope(parentScope);
    // The lookup goes through parentScope because the scope being built has no component yet.
    // Adding the workflow runner's services to the builder makes them available in the new scope
    // from the start.
    Components.componentInParent(parentScope, InvoiceDetailWorkflowRunner.ParentComponent.class)
        .invoiceDetailWorkflowRunner()
        .registerServices(builder);
    return builder;
  }
}
