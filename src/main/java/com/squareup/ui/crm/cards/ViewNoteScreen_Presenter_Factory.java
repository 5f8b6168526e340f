/*
 * Builds ViewNoteScreen.Presenter instances from nine providers, one per constructor argument. get
 * pulls a value from every provider on each call and passes them to newInstance, which calls the
 * presenter's constructor directly. create is the static way to build the factory. Three providers
 * share the type DateFormat, so only argument position tells the note date formatter, the reminder
 * date formatter and the time formatter apart.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class ViewNoteScreen_Presenter_Factory implements Factory<ViewNoteScreen.Presenter> {
  private final Provider<ViewNoteScreen.Runner> runnerProvider;

  private final Provider<ErrorsBarPresenter> errorBarPresenterProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<Res> resProvider;

  /**
   * This provider and the next two all supply DateFormat. Swapping any of them in an argument list
   * would still compile and would quietly format dates or times with the wrong formatter.
   */
  private final Provider<DateFormat> noteDateFormatterProvider;

  private final Provider<DateFormat> reminderDateFormatterProvider;

  private final Provider<DateFormat> timeFormatterProvider;

  private final Provider<Locale> localeProvider;

  public ViewNoteScreen_Presenter_Factory(
      Provider<ViewNoteScreen.Runner> runnerProvider,
      Provider<ErrorsBarPresenter> errorBarPresenterProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<Res> resProvider,
      Provider<DateFormat> noteDateFormatterProvider,
      Provider<DateFormat> reminderDateFormatterProvider,
      Provider<DateFormat> timeFormatterProvider,
      Provider<Locale> localeProvider) {
    this.runnerProvider = runnerProvider;
    this.errorBarPresenterProvider = errorBarPresenterProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
    this.rolodexProvider = rolodexProvider;
    this.resProvider = resProvider;
    this.noteDateFormatterProvider = noteDateFormatterProvider;
    this.reminderDateFormatterProvider = reminderDateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public ViewNoteScreen.Presenter get() {
    // Order is runner, error bar presenter, thread enforcer, rolodex, res, note date formatter,
    // reminder date formatter, time formatter, locale, matching the constructor. Each call asks
    // every provider again, so sharing depends on how each provider is scoped.
    return newInstance(runnerProvider.get(), errorBarPresenterProvider.get(), threadEnforcerProvider.get(), rolodexProvider.get(), resProvider.get(), noteDateFormatterProvider.get(), reminderDateFormatterProvider.get(), timeFormatterProvider.get(), localeProvider.get());
  }

  public static ViewNoteScreen_Presenter_Factory create(
      Provider<ViewNoteScreen.Runner> runnerProvider,
      Provider<ErrorsBarPresenter> errorBarPresenterProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider,
      Provider<RolodexServiceHelper> rolodexProvider,
      Provider<Res> resProvider,
      Provider<DateFormat> noteDateFormatterProvider,
      Provider<DateFormat> reminderDateFormatterProvider,
      Provider<DateFormat> timeFormatterProvider,
      Provider<Locale> localeProvider) {
    // Only stores the providers; nothing is resolved until get runs.
    return new ViewNoteScreen_Presenter_Factory(runnerProvider, errorBarPresenterProvider, threadEnforcerProvider, rolodexProvider, resProvider, noteDateFormatterProvider, reminderDateFormatterProvider, timeFormatterProvider, localeProvider);
  }

  public static ViewNoteScreen.Presenter newInstance(
      ViewNoteScreen.Runner runner,
      ErrorsBarPresenter errorBarPresenter,
      ThreadEnforcer threadEnforcer,
      RolodexServiceHelper rolodex,
      Res res,
      DateFormat noteDateFormatter,
      DateFormat reminderDateFormatter,
      DateFormat timeFormatter,
      Locale locale) {
    // The presenter constructor calls getNoteForViewNoteScreen on the runner and setMaxMessages on
    // the error bar presenter, so both must be ready when this runs.
    return new ViewNoteScreen.Presenter(runner, errorBarPresenter, threadEnforcer, rolodex, res, noteDateFormatter, reminderDateFormatter, timeFormatter, locale);
  }
}
