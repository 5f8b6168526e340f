package com.squareup.crashreporting;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int notification_out_of_disk_space;

    public static final int notification_read_only_storage;

    static {
      notification_out_of_disk_space = 2131365056;
      notification_read_only_storage = 2131365063;
    }

    private id() {
    }
  }

  public static final class string {
    public static final int out_of_disk_space_content;

    public static final int out_of_disk_space_title;

    public static final int read_only_storage_content;

    public static final int read_only_storage_title;

    static {
      out_of_disk_space_content = 2131892498;
      out_of_disk_space_title = 2131892499;
      read_only_storage_content = 2131893256;
      read_only_storage_title = 2131893257;
    }

    private string() {
    }
  }
}
