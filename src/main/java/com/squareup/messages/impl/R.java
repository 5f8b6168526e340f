package com.squareup.messages.impl;

public final class R {
  private R() {
    // This class is non-instantiable.
  }

  public static final class id {
    public static final int square_messages_notification = 2131366484;

    private id() {
      // This class is non-instantiable.
    }
  }

  public static final class string {
    public static final int messages_preview_text_inbound_sent_photo = 2131891389;

    public static final int messages_preview_text_inbound_sent_photos = 2131891390;

    public static final int messages_preview_text_outbound_sent_photo = 2131891391;

    public static final int messages_preview_text_outbound_sent_photos = 2131891392;

    public static final int messages_unknown_display_name = 2131891393;

    public static final int unknown_customer_initials = 2131895019;

    private string() {
      // This class is non-instantiable.
    }
  }
}
