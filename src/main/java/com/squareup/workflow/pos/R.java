package com.squareup.workflow.pos;

public final class R {

  private R() {}

  public static final class id {
    private id() {}

    public static final int back_handler = 2131362407;

    public static final int layout_runner_coordinator_binding = 2131364596;

    public static final int layout_runner_hints = 2131364597;

    public static final int stub_map = 2131366534;

    public static final int view_persistence_stack_key = 2131367049;

    public static final int workflow_back_handler = 2131367092;
  }
}
