package com.squareup;

import java.text.ParseException;
import io.reactivex.Observable;
import com.squareup.util.Times;
import com.squareup.util.Clock;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.Main;
import com.squareup.logging.RemoteLogger;
import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.account.ServerClock;
import com.squareup.server.tickets.TicketsServiceModule;
import mortar.MortarScope;
import com.squareup.tape.TaskInjector;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.queue.RetrofitTaskInjector;
import com.squareup.mortar.LoggedInMortarContext;
import com.squareup.dagger.Components;
import com.squareup.settings.UserDirectoryModule;
import com.squareup.autocapture.AutoCaptureControlAlarm;
import com.squareup.dagger.ForScope;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.payment.LegacyTenderInEdit;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.ledger.TransactionLedgerModule;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.queue.QueueModule;
import com.squareup.requestingbusinessaddress.RequestBusinessAddressModule;
import com.squareup.server.account.UserUtils;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.settings.LoggedInSettingsPreferenceModule;
import com.squareup.thread.executor.Executors;
import com.squareup.thread.executor.StoppableSerialExecutor;
import com.squareup.user.UserId;
import java.util.Locale;
import com.squareup.money.MoneyDigitsKeyListenerFactory;
import com.squareup.money.ForMoney;
import com.squareup.money.DefaultMoneyDigitsKeyListenerFactory;
import com.squareup.money.MaxMoneyScrubber;
import com.squareup.money.MoneyScrubber;
import com.squareup.money.WholeUnitAmountScrubber;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.text.SelectableTextScrubber;
import android.text.method.DigitsKeyListener;
import com.squareup.text.ForPercentage;
import com.squareup.user.MaybeUserToken;
import com.squareup.user.UserToken;
import com.squareup.user.MerchantToken;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import static android.os.Process.THREAD_PRIORITY_BACKGROUND;

/**
 * The release build's login-session bindings beyond the shared ones: the user's preferences, the
 * task and payment queues, the transaction ledger, the business address check, the
 * session's thread and tender in edit, the user's id, the merchant's currency and the auto
 * capture alarms.
 */
@Module(includes = {
    LoggedInSettingsPreferenceModule.class,
    QueueModule.class,
    RequestBusinessAddressModule.class,
    TicketsServiceModule.class,
    UserDirectoryModule.class,
    TransactionLedgerModule.LoggedIn.class,
})
public abstract class CommonLoggedInReleaseModule {
  /**
   * The session's background thread, one per login; the logged-in scope runner shuts it down when
   * the session ends.
   */
  @Provides @SingleIn(LoggedInScope.class) @ForScope(LoggedInScope.class)
  static StoppableSerialExecutor provideLoggedInExecutor() {
    return Executors.stoppableNamedThreadExecutor("Sq-logged-in", THREAD_PRIORITY_BACKGROUND, true);
  }

  /** The tender being built, one for the session. */
  @Binds @SingleIn(LoggedInScope.class)
  abstract TenderInEdit bindTenderInEdit(LegacyTenderInEdit tenderInEdit);

  /** The session's scope runner tells listeners when the logged-in scope is entered. */
  @Binds abstract LoggedInScopeNotifier bindLoggedInScopeNotifier(LoggedInScopeRunner runner);

  /** Auto capture's alarms are the background jobs of {@link AutoCaptureControlAlarm}'s kinds. */
  /**
   * Tasks read back from the session's queues get their members from the session's component,
   * looked up in the session's scope when each task runs.
   */
  @Provides @ForScope(LoggedInScope.class)
  static TaskInjector<RetrofitTask<?>> provideLoggedInTaskInjector(
      LoggedInMortarContext loggedInMortarContext) {
    return task -> {
      MortarScope scope = loggedInMortarContext.getLoggedInMortarScope();
      new RetrofitTaskInjector(Components.component(scope, Object.class), scope)
          .injectMembers(task);
    };
  }

  /**
   * The session's clock follows the server's time as each account status reports it (its
   * {@code server_time}, ISO 8601), less the device's elapsed realtime at receipt; a time that
   * doesn't parse is skipped.
   */
  @Provides @SingleIn(LoggedInScope.class) static ServerClock provideServerClock(
      AccountStatusProvider accountStatusProvider, Clock clock, RemoteLogger logger,
      @Main ThreadEnforcer threadEnforcer) {
    Observable<Long> serverTimeMinusElapsedRealtime = accountStatusProvider.latest()
        .filter(status -> status.isPresent()
            && status.getValue().server_time != null
            && !status.getValue().server_time.isEmpty())
        .flatMap(status -> {
          try {
            long serverTime = Times.parseIso8601Date(status.getValue().server_time).getTime();
            return Observable.just(serverTime - clock.getElapsedRealtime());
          } catch (ParseException e) {
            return Observable.empty();
          }
        });
    return new ServerClock(serverTimeMinusElapsedRealtime, clock, logger, threadEnforcer);
  }

  @Provides static AutoCaptureControlAlarm provideAutoCaptureControlAlarm() {
    return AutoCaptureControlAlarm.REAL_AUTO_CAPTURE_CONTROL_ALARM;
  }

  /** The signed-in merchant's currency, as the account status gives it. */
  @Provides static CurrencyCode provideCurrencyCode(AccountStatusResponse status) {
    return UserUtils.getCurrency(status.user);
  }

  /** The key listener of a money field in the merchant's currency and the device's locale. */
  @Provides @ForMoney static MoneyDigitsKeyListenerFactory provideMoneyDigitsKeyListenerFactory(
      CurrencyCode currencyCode, Locale locale) {
    return new DefaultMoneyDigitsKeyListenerFactory(currencyCode, locale);
  }

  /** The key listener of a plain money field, with no unit suffix. */
  @Provides @ForMoney static DigitsKeyListener provideMoneyDigitsKeyListener(
      @ForMoney MoneyDigitsKeyListenerFactory factory) {
    return factory.getDigitsKeyListener("");
  }

  /** The key listener of a percentage field: whole percents, as the percentage scrubber keeps them. */
  @Provides @ForPercentage static DigitsKeyListener providePercentageDigitsKeyListener() {
    return DigitsKeyListener.getInstance("0123456789");
  }

  /**
   * The scrubber of a money field in the merchant's currency: typed digits fill the amount from the
   * right. Unscoped, so each field gets its own.
   */
  @Provides @ForMoney static SelectableTextScrubber provideMoneyScrubber(
      CurrencyCode currencyCode, Formatter<Money> moneyFormatter) {
    return new MoneyScrubber(currencyCode, moneyFormatter, MaxMoneyScrubber.MAX_MONEY,
        WholeUnitAmountScrubber.ZeroState.BLANKABLE);
  }

  /** The signed-in user's id, from the account status the session was opened with. */
  @Provides @UserId static String provideUserId(AccountStatusResponse status) {
    return status.user.id;
  }

  /** The signed-in user's token, under the name the user's services ask for it by. */
  @Provides @UserToken static String provideUserToken(AccountStatusResponse status) {
    return status.user.token;
  }

  /** The same token for those that may also run signed out; in this graph someone is signed in. */
  @Provides @MaybeUserToken static String provideMaybeUserToken(AccountStatusResponse status) {
    return status.user.token;
  }

  /** The token of the merchant the signed-in user works for. */
  @Provides @MerchantToken static String provideMerchantToken(AccountStatusResponse status) {
    return status.user.merchant_token;
  }
}
