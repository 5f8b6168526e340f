package com.squareup.services.hairball;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int square_server_error_message = 2131894406;

    public static final int square_server_error_title = 2131894407;

    private string() {
    }
  }
}
