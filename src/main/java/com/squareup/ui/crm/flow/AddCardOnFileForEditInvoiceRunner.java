package com.squareup.ui.crm.flow;

import android.os.Bundle;
import com.squareup.container.Flows;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.instruments.InstrumentSummary;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.crm.cards.CustomerSaveCardScreen;
import com.squareup.ui.crm.eventnotifiers.AddCardOnFileForEditInvoiceCallback;
import com.squareup.ui.main.RegisterTreeKey;
import flow.Direction;
import flow.Flow;
import javax.inject.Inject;
import mortar.MortarScope;
import mortar.bundler.BundleService;

/**
 * Keeps a card on file for the customer of an invoice being edited, and hands the outcome back to
 * the invoice editor through {@link AddCardOnFileForEditInvoiceCallback}.
 */
public class AddCardOnFileForEditInvoiceRunner extends CrmScope.BaseRunner {
  private final AddCardOnFileFlow workflow;
  private final AddCardOnFileForEditInvoiceCallback callback;
  private final Flow flow;

  private Contact contact;

  @Inject public AddCardOnFileForEditInvoiceRunner(AddCardOnFileFlow workflow,
      AddCardOnFileForEditInvoiceCallback callback, Flow flow) {
    this.workflow = workflow;
    this.callback = callback;
    this.flow = flow;
  }

  /** Shows the first card screen, for the contact of this scope. */
  public void startAddCardOnFileFlow() {
    workflow.showFirstScreen(contact);
  }

  @Override public void onEnterScope(MortarScope scope) {
    contact = ((CrmScope) RegisterTreeKey.get(scope)).contact;
    BundleService.getBundleService(scope).register(workflow);

    // The card screens leave the history before the editor hears of the card.
    MortarScopes.disposeOnExit(scope, workflow.onResult().subscribe(result -> {
      Flows.editHistory(flow, Direction.BACKWARD, result.getHistoryFunc());
      InstrumentSummary serverCardInfo = result.getState().serverCardInfo;
      callback.sendResult(new AddCardOnFileForEditInvoiceCallback.Result.Success(
          serverCardInfo == null ? null : serverCardInfo.instrument_token,
          result.getState().email));
    }));

    MortarScopes.disposeOnExit(scope, workflow.onCancel().subscribe(unit -> {
      Flows.goBackFrom(flow, CustomerSaveCardScreen.class);
      callback.sendResult(AddCardOnFileForEditInvoiceCallback.Result.Cancel.INSTANCE);
    }));
  }

  @Override public void onLoad(Bundle savedInstanceState) {
  }

  @Override public void onSave(Bundle outState) {
  }
}
