package com.squareup.settings.server;

import com.squareup.server.account.status.AccountStatusResponse;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The account's register settings: team permissions and the legacy guest mode. */
public class MerchantRegisterSettings {
  private final com.squareup.server.account.status.MerchantRegisterSettings settings;

  public MerchantRegisterSettings(AccountStatusResponse response) {
    this.settings = response.merchant_register_settings;
  }

  /** Whether passcodes use team roles; off when the status leaves it out. */
  public boolean useTeamPermissions() {
    return settings != null && Boolean.TRUE.equals(settings.use_team_permissions);
  }

  public String getTeamRoleToken() {
    return settings == null ? null : settings.team_role_token;
  }

  /** The team role's shared passcode, or null when it has none. */
  public String getTeamPasscode() {
    return settings == null ? null : settings.team_passcode;
  }

  /** The permission strings a guest (the team passcode without roles) has; empty when none. */
  public Set<String> getGuestPermissions() {
    if (settings == null || settings.default_register_permissions == null) {
      return Collections.emptySet();
    }
    return Collections.unmodifiableSet(new LinkedHashSet<>(settings.default_register_permissions));
  }

  /** Whether to warn before the team passcode is shared; the status's default when it leaves it out. */
  public boolean showShareTeamPasscodeWarning() {
    Boolean show = settings == null ? null : settings.show_share_team_passcode_warning;
    return show != null ? show
        : com.squareup.server.account.status.MerchantRegisterSettings
            .DEFAULT_SHOW_SHARE_TEAM_PASSCODE_WARNING;
  }

  /** When the legacy guest mode ends, as an ISO 8601 date, or null. */
  public String getLegacyGuestModeExpiration() {
    return settings == null ? null : settings.legacy_guest_mode_expiration;
  }
}
