/*
 * Injects four fields of InvoiceHistoryView for Dagger: the badge presenter, the history
 * presenter, the applet scope runner and the view configuration. Each provider is resolved only
 * when injectMembers() runs and is then written straight into the view's field. The static inject
 * methods can also be called one at a time, for example to set a single field by hand.
 */
package com.squareup.invoices.ui;

import com.squareup.applet.BadgePresenter;
import com.squareup.invoices.InvoiceHistoryViewConfiguration;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InvoiceHistoryView_MembersInjector implements MembersInjector<InvoiceHistoryView> {
  private final Provider<BadgePresenter> badgePresenterProvider;

  private final Provider<InvoiceHistoryPresenter> presenterProvider;

  private final Provider<InvoicesAppletScopeRunner> scopeRunnerProvider;

  private final Provider<InvoiceHistoryViewConfiguration> viewConfigurationProvider;

  public InvoiceHistoryView_MembersInjector(
      Provider<BadgePresenter> badgePresenterProvider,
      Provider<InvoiceHistoryPresenter> presenterProvider,
      Provider<InvoicesAppletScopeRunner> scopeRunnerProvider,
      Provider<InvoiceHistoryViewConfiguration> viewConfigurationProvider) {
    this.badgePresenterProvider = badgePresenterProvider;
    this.presenterProvider = presenterProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.viewConfigurationProvider = viewConfigurationProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it stores the providers without resolving
   * any of them.
   */
  public static MembersInjector<InvoiceHistoryView> create(
      Provider<BadgePresenter> badgePresenterProvider,
      Provider<InvoiceHistoryPresenter> presenterProvider,
      Provider<InvoicesAppletScopeRunner> scopeRunnerProvider,
      Provider<InvoiceHistoryViewConfiguration> viewConfigurationProvider) {
    return new InvoiceHistoryView_MembersInjector(
        badgePresenterProvider, presenterProvider, scopeRunnerProvider, viewConfigurationProvider);
  }

  /**
   * Resolves each provider once per call and assigns all four fields, so calling this again on the
   * same view replaces every field with newly provided values.
   */
  @Override
  public void injectMembers(InvoiceHistoryView instance) {
    injectBadgePresenter(instance, badgePresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectScopeRunner(instance, scopeRunnerProvider.get());
    injectViewConfiguration(instance, viewConfigurationProvider.get());
  }

  @InjectedFieldSignature("com.squareup.invoices.ui.InvoiceHistoryView.badgePresenter")
  public static void injectBadgePresenter(InvoiceHistoryView instance,
      BadgePresenter badgePresenter) {
    instance.badgePresenter = badgePresenter;
  }

  /**
   * The parameter is typed Object and cast on assignment; anything that is not an
   * InvoiceHistoryPresenter throws ClassCastException here.
   */
  @InjectedFieldSignature("com.squareup.invoices.ui.InvoiceHistoryView.presenter")
  public static void injectPresenter(InvoiceHistoryView instance, Object presenter) {
    instance.presenter = (InvoiceHistoryPresenter) presenter;
  }

  @InjectedFieldSignature("com.squareup.invoices.ui.InvoiceHistoryView.scopeRunner")
  public static void injectScopeRunner(InvoiceHistoryView instance,
      InvoicesAppletScopeRunner scopeRunner) {
    instance.scopeRunner = scopeRunner;
  }

  @InjectedFieldSignature("com.squareup.invoices.ui.InvoiceHistoryView.viewConfiguration")
  public static void injectViewConfiguration(InvoiceHistoryView instance,
      InvoiceHistoryViewConfiguration viewConfiguration) {
    instance.viewConfiguration = viewConfiguration;
  }
}
