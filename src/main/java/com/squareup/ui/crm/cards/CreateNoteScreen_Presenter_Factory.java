/*
 * Builds CreateNoteScreen.Presenter instances for dependency injection. It holds one Provider for
 * each constructor argument and resolves them only when asked. The injector gets the factory
 * through create and then calls get whenever it needs a presenter. get pulls a value from every
 * provider and passes them to newInstance, which calls the Presenter constructor directly.
 * newInstance can also be called on its own when the arguments are already at hand.
 */
package com.squareup.ui.crm.cards;

import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.crm.cards.CreateNoteScreen.Presenter;
import com.squareup.ui.crm.cards.CreateNoteScreen.Runner;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class CreateNoteScreen_Presenter_Factory implements Factory<Presenter> {
  /**
   * Providers are stored unresolved, so no dependency is created until get runs.
   */
  private final Provider<Runner> runnerProvider;

  private final Provider<ErrorsBarPresenter> errorBarPresenterProvider;

  private final Provider<RolodexServiceHelper> rolodexProvider;

  private final Provider<Res> resProvider;

  private final Provider<DateFormat> reminderDateFormatterProvider;

  private final Provider<DateFormat> timeFormatterProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  /**
   * Arguments arrive in the same order as the Presenter constructor's parameters.
   */
  public CreateNoteScreen_Presenter_Factory(Provider<Runner> runnerProvider,
      Provider<ErrorsBarPresenter> errorBarPresenterProvider,
      Provider<RolodexServiceHelper> rolodexProvider, Provider<Res> resProvider,
      Provider<DateFormat> reminderDateFormatterProvider,
      Provider<DateFormat> timeFormatterProvider, Provider<Locale> localeProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.errorBarPresenterProvider = errorBarPresenterProvider;
    this.rolodexProvider = rolodexProvider;
    this.resProvider = resProvider;
    this.reminderDateFormatterProvider = reminderDateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.localeProvider = localeProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public Presenter get() {
    // Every call resolves all eight providers again and returns a new Presenter. Whether a
    // provider returns a shared object or a new one depends on how it was bound.
    return newInstance(runnerProvider.get(), errorBarPresenterProvider.get(), rolodexProvider.get(),
        resProvider.get(), reminderDateFormatterProvider.get(), timeFormatterProvider.get(),
        localeProvider.get(), threadEnforcerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static CreateNoteScreen_Presenter_Factory create(Provider<Runner> runnerProvider,
      Provider<ErrorsBarPresenter> errorBarPresenterProvider,
      Provider<RolodexServiceHelper> rolodexProvider, Provider<Res> resProvider,
      Provider<DateFormat> reminderDateFormatterProvider,
      Provider<DateFormat> timeFormatterProvider, Provider<Locale> localeProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new CreateNoteScreen_Presenter_Factory(runnerProvider, errorBarPresenterProvider,
        rolodexProvider, resProvider, reminderDateFormatterProvider, timeFormatterProvider,
        localeProvider, threadEnforcerProvider);
  }

  /**
   * The two DateFormat parameters differ only by position. Swapping reminderDateFormatter and
   * timeFormatter would still compile, but the presenter would then format reminders with the time
   * formatter and times with the reminder formatter.
   */
  public static Presenter newInstance(Runner runner, ErrorsBarPresenter errorBarPresenter,
      RolodexServiceHelper rolodex, Res res, DateFormat reminderDateFormatter,
      DateFormat timeFormatter, Locale locale, ThreadEnforcer threadEnforcer) {
    return new Presenter(runner, errorBarPresenter, rolodex, res, reminderDateFormatter, timeFormatter, locale, threadEnforcer);
  }
}
