package com.squareup.messages.ui.photogallery.impl;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static final int photo_gallery_background = 0x7f060422;

    public static final int photo_gallery_card_background = 0x7f060423;

    public static final int photo_gallery_close_button_background = 0x7f060424;

    public static final int photo_gallery_thumbnail_frame_background = 0x7f060425;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int photo_gallery_button_elevation = 0x7f070604;

    public static final int photo_gallery_close_button_margin = 0x7f070605;

    public static final int photo_gallery_close_button_radius = 0x7f070606;

    public static final int photo_gallery_close_button_size = 0x7f070607;

    public static final int photo_gallery_retry_button_margin_top = 0x7f070608;

    public static final int photo_gallery_thumbnail_grid_padding_bottom = 0x7f070609;

    public static final int photo_gallery_thumbnail_grid_padding_horizontal = 0x7f07060a;

    public static final int photo_gallery_thumbnail_grid_padding_top = 0x7f07060b;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int photo_gallery_button_background = 0x7f0805c9;

    public static final int photo_gallery_button_background_ripple = 0x7f0805ca;

    public static final int photo_gallery_close_icon = 0x7f0805cb;
  }

  public static final class id {
    private id() {
    }

    public static final int photo_gallery_close_button = 0x7f0a0ef3;

    public static final int photo_gallery_error_label = 0x7f0a0ef4;

    public static final int photo_gallery_footer = 0x7f0a0ef5;

    public static final int photo_gallery_full_image = 0x7f0a0ef6;

    public static final int photo_gallery_progress_bar = 0x7f0a0ef7;

    public static final int photo_gallery_retry_button = 0x7f0a0ef8;

    public static final int photo_gallery_thumbnail_grid = 0x7f0a0ef9;

    public static final int photo_gallery_thumbnail_scroll = 0x7f0a0efa;

    public static final int photo_gallery_view_pager = 0x7f0a0efb;

    public static final int progress_bar = 0x7f0a0f62;
  }

  public static final class layout {
    private layout() {
    }

    public static final int photo_gallery_displaying = 0x7f0d04f4;

    public static final int photo_gallery_error = 0x7f0d04f5;

    public static final int photo_gallery_loading = 0x7f0d04f6;

    public static final int photo_gallery_view_pager_item = 0x7f0d04f7;
  }

  public static final class string {
    private string() {
    }

    public static final int photo_gallery_content_description_close_button = 0x7f121a99;

    public static final int photo_gallery_loading_error = 0x7f121a9a;

    public static final int photo_gallery_retry = 0x7f121a9b;
  }

  public static final class style {
    private style() {
    }

    public static final int PhotoGallery_Button = 0x7f1301a7;

    public static final int PhotoGallery_Button_Close = 0x7f1301a8;

    public static final int PhotoGallery_Button_Retry = 0x7f1301a9;

    public static final int PhotoGallery_Footer = 0x7f1301aa;

    public static final int PhotoGallery_Footer_ScrollView = 0x7f1301ab;

    public static final int PhotoGallery_Footer_ThumbnailGrid = 0x7f1301ac;

    public static final int PhotoGallery_Label_Error = 0x7f1301ad;
  }
}
