package com.squareup.referrals;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int balance = 2131362416;
    public static final int balance_amount = 2131362444;
    public static final int balance_due_date = 2131362446;
    public static final int balance_title = 2131362454;
    public static final int later_button = 2131364594;
    public static final int referral_button = 2131365917;
    public static final int referral_glyph = 2131365918;
    public static final int referral_link = 2131365919;
    public static final int referral_message = 2131365920;
    public static final int referral_title = 2131365921;

    private id() {
    }
  }

  public static final class layout {
    public static final int referral_view = 2131559722;

    private layout() {
    }
  }

  public static final class string {
    public static final int referral_balance_title = 2131893451;
    public static final int referral_email_subject = 2131893452;
    public static final int referral_email_text = 2131893453;
    public static final int referral_get_free_processing = 2131893454;
    public static final int referral_later = 2131893455;
    public static final int referral_message = 2131893456;
    public static final int referral_message_rewards = 2131893457;
    public static final int referral_process_failure = 2131893458;
    public static final int referral_send_with = 2131893459;
    public static final int referral_share_link = 2131893460;
    public static final int referral_title = 2131893461;
    public static final int referral_title_rewards = 2131893462;
    public static final int referral_url_template = 2131893463;
    public static final int referral_use_by = 2131893464;

    private string() {
    }
  }
}
