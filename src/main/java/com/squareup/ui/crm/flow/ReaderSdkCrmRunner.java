/*
 * Reports the outcome of the add-card-on-file workflow to the API controller. Entering a scope
 * reads the contact from the scope's CrmScope key and ties the workflow's saved state to that
 * scope's bundle. It also subscribes to the workflow's result and cancel streams, and those
 * subscriptions are disposed when the scope exits. A result is rebuilt as a Card and passed to
 * controller.onSuccess, while a cancel is forwarded to controller.onCancel. Call
 * startSaveCardWorkflow only after onEnterScope, because the contact is captured there.
 */
package com.squareup.ui.crm.flow;

import android.os.Bundle;

import com.squareup.api.ApiAddCardOnFileController;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.instruments.InstrumentSummary;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.sdk.reader.ReaderSdkConversionUtils;
import com.squareup.sdk.reader.checkout.Card;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Strings;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.BundleService;

/**
 * Kicks off workflows and communicates their results back to the Reader API.
 */
public class ReaderSdkCrmRunner extends CrmScope.BaseRunner {
  public static final String CONTACT = "contact";

  private final AddCardOnFileFlow workflow;
  private final ApiAddCardOnFileController controller;

  /**
   * Stays null until onEnterScope reads it from the scope key.
   */
  private Contact contact;

  // Not started from onEnterScope(); an external caller starts the workflow.
  public void startSaveCardWorkflow() {
    // Passes the contact captured in onEnterScope, so calling this earlier hands the workflow
    // null.
    workflow.showFirstScreen(contact);
  }

  @Inject public ReaderSdkCrmRunner(AddCardOnFileFlow workflow,
      ApiAddCardOnFileController controller) {
    this.workflow = workflow;
    this.controller = controller;
  }

  @Override public void onEnterScope(MortarScope scope) {
    // The cast assumes the scope's key is a CrmScope; any other key type throws
    // ClassCastException.
    contact = ((CrmScope) RegisterTreeKey.get(scope)).contact;

    // Registering with the BundleService lets the workflow save and restore its own state with
    // this scope.
    BundleService.getBundleService(scope).register(workflow);

    MortarScopes.disposeOnExit(scope, workflow.onResult().subscribe(result -> {
      InstrumentSummary serverCardInfo = result.getState().serverCardInfo;
      // The builder is seeded from the server's card data, and the lines below add the fields it
      // lacks.
      Card.Builder builder = ReaderSdkConversionUtils.builderFrom(serverCardInfo.card.card);

      try {
        // The cardholder name is whichever of the card's name and the contact's display name
        // Strings.valueOrDefault picks. Month and year arrive as strings and are parsed, so "07"
        // becomes 7.
        builder.cardholderName(
            Strings.valueOrDefault(result.getState().getCard().getName(), result.getContact().display_name))
            .id(serverCardInfo.instrument_token)
            .expirationMonth(Integer.parseInt(serverCardInfo.card.expiration_date.month))
            .expirationYear(Integer.parseInt(serverCardInfo.card.expiration_date.year));
      } catch (NumberFormatException nfe) {
        // A non-numeric month or year such as "ab" ends up here, and onSuccess is not reached for
        // that result.
        throw new IllegalArgumentException("Server gave us bad expiration data", nfe);
      }

      controller.onSuccess(builder.build());
    }));

    MortarScopes.disposeOnExit(scope, workflow.onCancel().subscribe(unit -> controller.onCancel()));
  }

  /**
   * Nothing is restored here, because the contact is read again from the scope key on every
   * onEnterScope.
   */
  @Override public void onLoad(Bundle savedInstanceState) {
    // Do nothing
  }

  @Override public void onSave(Bundle outState) {
    // Do nothing
  }
}
