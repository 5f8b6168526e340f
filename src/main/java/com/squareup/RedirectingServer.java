package com.squareup;

import com.squareup.http.Server;
import com.squareup.http.UrlRedirectSetting;
import com.squareup.settings.server.AccountStatusSettingsApiUrl;
import com.squareup.util.Strings;

public class RedirectingServer extends Server {
  private final AccountStatusSettingsApiUrl accountStatusSettingsApiUrl;
  private final UrlRedirectSetting urlRedirectSetting;

  public RedirectingServer(String baseUrl, AccountStatusSettingsApiUrl accountStatusSettingsApiUrl,
      UrlRedirectSetting urlRedirectSetting) {
    super(baseUrl);
    this.accountStatusSettingsApiUrl = accountStatusSettingsApiUrl;
    this.urlRedirectSetting = urlRedirectSetting;
  }

  /**
   * Uses the account status API URL only when URL redirect is enabled and that URL is not blank.
   * Otherwise it falls back to the base URL given to the constructor.
   */
  @Override public String getUrl() {
    if (urlRedirectSetting.isUrlRedirectEnabled()) {
      String apiUrl = accountStatusSettingsApiUrl.getApiUrl();
      if (!Strings.isBlank(accountStatusSettingsApiUrl.getApiUrl())) {
        return apiUrl;
      }
    }
    return super.getUrl();
  }
}
