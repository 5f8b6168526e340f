package com.squareup.workflow.pos.text;

public final class R {

  private R() {}

  public static final class id {
    private id() {}

    public static final int workflow_text_helper = 2131367096;
  }
}
