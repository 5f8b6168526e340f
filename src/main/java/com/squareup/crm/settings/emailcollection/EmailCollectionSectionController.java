/*
 * Drives the email collection settings screen and its confirmation dialog from one toggle state
 * held in a BehaviorRelay. The relay is seeded from the stored setting when the scope is entered,
 * restored from the bundle on load and written out on save, so a pending toggle survives
 * recreation. Turning the toggle off saves, logs and refreshes the sidebar at once; turning it on
 * only opens the dialog, and the setting changes only when the dialog's confirm path runs.
 */
package com.squareup.crm.settings.emailcollection;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ToggleEvent;
import com.squareup.crm.events.CrmToggleEvent;
import com.squareup.ui.settings.SidebarRefresher;

import flow.Flow;

import io.reactivex.Observable;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.Bundler;

public final class EmailCollectionSectionController implements Bundler,
    EmailCollectionSettingsScreen.Controller, EmailCollectionConfirmationDialog.Controller {

  private static final String EMAIL_COLLECTION_TOGGLE_STATE = "emailCollectionToggleState";

  private final EmailCollectionSettings settings;
  private final SidebarRefresher sidebarRefresher;
  private final Analytics analytics;
  private final Flow flow;
  /**
   * Holds what the toggle shows, which can run ahead of the stored setting while the dialog is
   * open.
   */
  private BehaviorRelay<Boolean> emailCollectionToggleState = BehaviorRelay.create();

  @Inject EmailCollectionSectionController(Analytics analytics, EmailCollectionSettings settings,
      Flow flow, SidebarRefresher sidebarRefresher) {
    this.analytics = analytics;
    this.settings = settings;
    this.flow = flow;
    this.sidebarRefresher = sidebarRefresher;
  }

  /**
   * Seeds the relay so getValue() has a value before any click or save reads it.
   */
  @Override
  public void onEnterScope(MortarScope scope) {
    emailCollectionToggleState.accept(settings.isEmailCollectionEnabled());
  }

  @Override
  public void onExitScope() {
  }

  @Override
  public String getMortarBundleKey() {
    return getClass().getName();
  }

  /**
   * A null bundle means a fresh start, so the value seeded from settings stays in place.
   */
  @Override
  public void onLoad(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    emailCollectionToggleState.accept(savedInstanceState.getBoolean(EMAIL_COLLECTION_TOGGLE_STATE));
  }

  /**
   * Saves the shown toggle, not the stored setting, so an unanswered dialog comes back still
   * showing on.
   */
  @Override
  public void onSave(Bundle outState) {
    outState.putBoolean(EMAIL_COLLECTION_TOGGLE_STATE, emailCollectionToggleState.getValue());
  }

  /**
   * Trace from off: a click sets the relay to true and opens the dialog; declining pushes false
   * and goes back with the setting untouched, while confirming stores true, pushes true again and
   * goes back.
   */
  @Override
  public void closeEmailCollectionConfirmationDialog(boolean confirm) {
    if (confirm) {
      analytics.logEvent(
          new ToggleEvent(RegisterActionName.CRM_EMAIL_COLLECTION_TOGGLE, true));
      analytics.logEvent(
          new CrmToggleEvent(RegisterActionName.CRM_EMAIL_COLLECTION_TOGGLE, true));
      settings.setEmailCollectionEnabled(true);
      sidebarRefresher.refresh();
    }
    emailCollectionToggleState.accept(confirm);
    flow.goBack();
  }

  /**
   * Cancelling resets the toggle to off without changing the setting and without calling
   * flow.goBack(), unlike the button path.
   */
  @Override
  public void closeEmailCollectionConfirmationDialog() {
    emailCollectionToggleState.accept(false);
  }

  /**
   * Flips the shown value first, so the toggle moves before the dialog appears or the setting is
   * written.
   */
  @Override
  public void enableEmailCollectionToggleClicked() {
    boolean checked = !emailCollectionToggleState.getValue();
    emailCollectionToggleState.accept(checked);
    // Turning collection on must be confirmed in a dialog; turning it off applies at once.
    if (checked) {
      flow.set(new EmailCollectionConfirmationDialog());
    } else {
      analytics.logEvent(
          new ToggleEvent(RegisterActionName.CRM_EMAIL_COLLECTION_TOGGLE, false));
      analytics.logEvent(
          new CrmToggleEvent(RegisterActionName.CRM_EMAIL_COLLECTION_TOGGLE, false));
      settings.setEmailCollectionEnabled(false);
      sidebarRefresher.refresh();
    }
  }

  /**
   * Repeated values are dropped, so confirming after the click already pushed true emits nothing
   * new: the pushes true, true give one emission.
   */
  @Override
  public Observable<Boolean> emailCollectionEnabled() {
    return emailCollectionToggleState.distinctUntilChanged();
  }
}
