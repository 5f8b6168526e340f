package com.squareup.loyalty.enrollment;

public final class R {

  private R() {
  }

  public static final class attr {
    public static final int bubbleBackgroundColor = 0x7f040084;
    public static final int circleColor = 0x7f0400ce;
    public static final int progressColor = 0x7f040377;

    private attr() {
    }
  }

  public static final class color {
    public static final int bubble_base_fill = 0x7f06004f;

    private color() {
    }
  }

  public static final class dimen {
    public static final int reward_progress_bubble_text_horizontal_padding = 0x7f07067b;
    public static final int reward_progress_bubble_text_size = 0x7f07067c;
    public static final int reward_progress_bubble_text_vertical_padding = 0x7f07067d;
    public static final int reward_progress_center_star_size = 0x7f07067e;
    public static final int reward_progress_center_star_vertical_offset = 0x7f07067f;
    public static final int reward_progress_margin = 0x7f070680;
    public static final int reward_progress_size = 0x7f070681;
    public static final int reward_progress_thickness = 0x7f070682;

    private dimen() {
    }
  }

  public static final class id {
    public static final int loyalty_reward_progress_points_bubble_base = 0x7f0a0ba7;
    public static final int loyalty_reward_progress_points_bubble_text = 0x7f0a0ba8;
    public static final int loyalty_reward_progress_star = 0x7f0a0ba9;

    private id() {
    }
  }

  public static final class integer {
    public static final int loyalty_background_star_count = 0x7f0b003e;

    private integer() {
    }
  }

  public static final class layout {
    public static final int reward_progress_view = 0x7f0d0539;

    private layout() {
    }
  }

  public static final class styleable {
    public static final int RewardProgressView_bubbleBackgroundColor = 0x00000000;
    public static final int RewardProgressView_circleColor = 0x00000001;
    public static final int RewardProgressView_progressColor = 0x00000002;
    public static final int[] RewardProgressView = { 0x7f040084, 0x7f0400ce, 0x7f040377 };

    private styleable() {
    }
  }
}
