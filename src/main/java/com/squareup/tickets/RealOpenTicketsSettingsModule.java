/*
 * Dagger module that binds the open-tickets settings interface to RealOpenTicketsSettings, adds an
 * open-tickets jail keeper service to the set of such services, and supplies the stored
 * preferences behind those settings under qualifier annotations. The three boolean preferences
 * default to true only when the CAN_CHANGE_OT_DEFAULTS_RST flag is on and the account has a
 * restaurant subscription, otherwise to false; the three integer preferences have fixed defaults.
 * Any default applies only while its key has no stored value.
 */
package com.squareup.tickets;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.jailkeeper.services.JailKeeperService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoSet;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

@dagger.Module
public abstract class RealOpenTicketsSettingsModule {
  private static final String DEFAULT_TICKET_TEMPLATE_COUNT_KEY = "default-ticket-template-count";
  /**
   * Returned by getDefaultTicketTemplateCount until a count is stored under its key.
   */
  private static final int DEFAULT_TICKET_TEMPLATE_COUNT = 10;

  private static final String MAX_TICKET_GROUP_COUNT_KEY = "max-ticket-group-count";
  /**
   * Fallback group limit: RealOpenTicketsSettings prefers the account status limit while nothing
   * is stored, so this 100 is used only when neither a stored value nor an account status limit
   * exists.
   */
  private static final int MAX_TICKET_GROUP_COUNT = 100;

  private static final String MAX_TICKET_TEMPLATES_PER_GROUP_KEY = "max-ticket-templates-per-group";
  /**
   * Same fallback role as MAX_TICKET_GROUP_COUNT, for the number of templates per group.
   */
  private static final int MAX_TICKET_TEMPLATES_PER_GROUP_COUNT = 100;

  /**
   * Preference keys for the three boolean settings; renaming one would leave values already stored
   * under the old key unread.
   */
  private static final String OPEN_TICKETS_ENABLED = "open-tickets-enabled";
  private static final String PREDEFINED_TICKETS_ENABLED = "predefined-tickets-enabled";
  private static final String OPEN_TICKETS_AS_HOME_SCREEN_ENABLED =
      "open-tickets-as-home-screen-enabled";

  /** Whether open tickets open as the home screen. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface OpenTicketsAsHomeScreenEnabled {
  }

  /** Whether open tickets are on. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface OpenTicketsEnabled {
  }

  /** Whether predefined tickets are on. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface PredefinedTicketsEnabled {
  }

  /** How many ticket templates a new group starts with. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface DefaultTicketTemplateCount {
  }

  /** The most ticket groups there may be. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface MaxTicketGroupCount {
  }

  /** The most ticket templates a group may hold. */
  @Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface MaxTicketTemplatesPerGroup {
  }

  /**
   * Contributes this service to a multibound set, so whatever consumes the set of jail keeper
   * services picks it up without naming it.
   */
  @Binds @IntoSet abstract JailKeeperService bindOpenTicketsJailKeeperService(
      OpenTicketsJailKeeperService jailKeeperService);

  @Provides @OpenTicketsAsHomeScreenEnabled public static Preference<Boolean> provideOpenTicketsAsHomeScreenEnabled(
      RxSharedPreferences preferences,
      Features features,
      AccountStatusSettings accountStatusSettings,
      Analytics analytics) {
    // One check feeds both the default and the logging, so the action is logged every time this
    // provider runs for a qualifying account, whether or not a value is already stored.
    boolean rstT2Subscriber =
        canChangeOpenTicketSettingsDefaultsForRSTSubscriber(features, accountStatusSettings);
    if (rstT2Subscriber) {
      analytics.logAction(RegisterActionName.RST_T2_DEFAULT_SETTING_OPEN_TICKETS_AS_HOME);
    }
    // The computed default only matters while the key is absent; a stored false stays false even
    // for a qualifying account.
    return preferences.getBoolean(OPEN_TICKETS_AS_HOME_SCREEN_ENABLED, rstT2Subscriber);
  }

  @Provides @OpenTicketsEnabled public static Preference<Boolean> provideOpenTicketsEnabled(
      RxSharedPreferences preferences,
      Features features,
      AccountStatusSettings accountStatusSettings,
      Analytics analytics) {
    boolean rstT2Subscriber =
        canChangeOpenTicketSettingsDefaultsForRSTSubscriber(features, accountStatusSettings);
    if (rstT2Subscriber) {
      analytics.logAction(RegisterActionName.RST_T2_DEFAULT_SETTING_OPEN_TICKETS);
    }
    return preferences.getBoolean(OPEN_TICKETS_ENABLED, rstT2Subscriber);
  }

  @Provides @PredefinedTicketsEnabled
  public static Preference<Boolean> providePredefinedTicketsEnabled(
      RxSharedPreferences preferences,
      Features features,
      AccountStatusSettings accountStatusSettings,
      Analytics analytics) {
    boolean rstT2Subscriber =
        canChangeOpenTicketSettingsDefaultsForRSTSubscriber(features, accountStatusSettings);
    if (rstT2Subscriber) {
      analytics.logAction(RegisterActionName.RST_T2_DEFAULT_SETTING_PREDEFINED_TICKETS);
    }
    return preferences.getBoolean(PREDEFINED_TICKETS_ENABLED, rstT2Subscriber);
  }

  @Provides @DefaultTicketTemplateCount
  public static Preference<Integer> provideDefaultTicketTemplateCount(
      RxSharedPreferences preferences) {
    return preferences.getInteger(DEFAULT_TICKET_TEMPLATE_COUNT_KEY, DEFAULT_TICKET_TEMPLATE_COUNT);
  }

  @Provides @MaxTicketGroupCount
  public static Preference<Integer> provideMaxTicketGroupCount(
      RxSharedPreferences preferences) {
    return preferences.getInteger(MAX_TICKET_GROUP_COUNT_KEY, MAX_TICKET_GROUP_COUNT);
  }

  @Provides @MaxTicketTemplatesPerGroup
  public static Preference<Integer> provideMaxTicketTemplatesPerGroup(
      RxSharedPreferences preferences) {
    return preferences.getInteger(MAX_TICKET_TEMPLATES_PER_GROUP_KEY,
        MAX_TICKET_TEMPLATES_PER_GROUP_COUNT);
  }

  private static boolean canChangeOpenTicketSettingsDefaultsForRSTSubscriber(
      Features features,
      AccountStatusSettings accountStatusSettings) {
    // Both conditions must hold; if either is false, all three boolean preferences default to
    // false.
    return features.isEnabled(Features.Feature.CAN_CHANGE_OT_DEFAULTS_RST)
        && accountStatusSettings.getSubscriptions().hasRestaurantSubscription();
  }

  /**
   * Routes every OpenTicketsSettings injection to RealOpenTicketsSettings.
   */
  @Binds abstract OpenTicketsSettings bindOpenTicketsSettings(RealOpenTicketsSettings settings);
}
