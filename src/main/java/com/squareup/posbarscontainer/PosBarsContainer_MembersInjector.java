/*
 * Fills the four injected fields of a PosBarsContainer from providers handed over at construction.
 * Each injectMembers call asks every provider for a value once, in a fixed order (tutorial
 * coordinator, reader message bar, root view binder, unsynced open tickets spinner), and hands
 * each value to the matching static setter. The setters assign the fields directly, so those
 * fields must be visible from this package. Whether a new or a shared object arrives depends only
 * on each provider. The static setters can also be called alone to set a single field without
 * touching the others.
 */
package com.squareup.posbarscontainer;

import com.squareup.messagebar.api.ReaderMessageBar;
import com.squareup.opentickets.UnsyncedOpenTicketsSpinner;
import com.squareup.rootview.RootViewBinder;
import com.squareup.tutorialv2.TutorialCoordinator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PosBarsContainer_MembersInjector
    implements MembersInjector<PosBarsContainer> {
  private final Provider<TutorialCoordinator> tutorialCoordinatorProvider;

  private final Provider<ReaderMessageBar> readerMessageBarProvider;

  private final Provider<RootViewBinder> rootViewBinderProvider;

  private final Provider<UnsyncedOpenTicketsSpinner> unsyncedOpenTicketsSpinnerProvider;

  /**
   * Providers are stored as given and not called here, so nothing is resolved until injectMembers
   * runs.
   */
  public PosBarsContainer_MembersInjector(Provider<TutorialCoordinator> tutorialCoordinatorProvider,
      Provider<ReaderMessageBar> readerMessageBarProvider,
      Provider<RootViewBinder> rootViewBinderProvider,
      Provider<UnsyncedOpenTicketsSpinner> unsyncedOpenTicketsSpinnerProvider) {
    this.tutorialCoordinatorProvider = tutorialCoordinatorProvider;
    this.readerMessageBarProvider = readerMessageBarProvider;
    this.rootViewBinderProvider = rootViewBinderProvider;
    this.unsyncedOpenTicketsSpinnerProvider = unsyncedOpenTicketsSpinnerProvider;
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static MembersInjector<PosBarsContainer> create(
      Provider<TutorialCoordinator> tutorialCoordinatorProvider,
      Provider<ReaderMessageBar> readerMessageBarProvider,
      Provider<RootViewBinder> rootViewBinderProvider,
      Provider<UnsyncedOpenTicketsSpinner> unsyncedOpenTicketsSpinnerProvider) {
    return new PosBarsContainer_MembersInjector(
        tutorialCoordinatorProvider,
        readerMessageBarProvider,
        rootViewBinderProvider,
        unsyncedOpenTicketsSpinnerProvider);
  }

  /**
   * Calling this again fetches fresh values and overwrites all four fields with whatever the
   * providers return at that moment.
   */
  @Override
  public void injectMembers(PosBarsContainer instance) {
    injectTutorialCoordinator(instance, tutorialCoordinatorProvider.get());
    injectReaderMessageBar(instance, readerMessageBarProvider.get());
    injectRootViewBinder(instance, rootViewBinderProvider.get());
    injectUnsyncedOpenTicketsSpinner(instance, unsyncedOpenTicketsSpinnerProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes, fully qualified by class.
   */
  @InjectedFieldSignature("com.squareup.posbarscontainer.PosBarsContainer.tutorialCoordinator")
  public static void injectTutorialCoordinator(
      PosBarsContainer instance, TutorialCoordinator tutorialCoordinator) {
    instance.tutorialCoordinator = tutorialCoordinator;
  }

  @InjectedFieldSignature("com.squareup.posbarscontainer.PosBarsContainer.readerMessageBar")
  public static void injectReaderMessageBar(
      PosBarsContainer instance, ReaderMessageBar readerMessageBar) {
    instance.readerMessageBar = readerMessageBar;
  }

  @InjectedFieldSignature("com.squareup.posbarscontainer.PosBarsContainer.rootViewBinder")
  public static void injectRootViewBinder(
      PosBarsContainer instance, RootViewBinder rootViewBinder) {
    instance.rootViewBinder = rootViewBinder;
  }

  @InjectedFieldSignature("com.squareup.posbarscontainer.PosBarsContainer.unsyncedOpenTicketsSpinner")
  public static void injectUnsyncedOpenTicketsSpinner(
      PosBarsContainer instance, UnsyncedOpenTicketsSpinner unsyncedOpenTicketsSpinner) {
    instance.unsyncedOpenTicketsSpinner = unsyncedOpenTicketsSpinner;
  }
}
