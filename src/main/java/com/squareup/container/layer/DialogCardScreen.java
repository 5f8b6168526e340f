package com.squareup.container.layer;

import com.squareup.workflow.pos.DialogFactory;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A key a dialog card, shown over the cards and under plain dialogs; {@link #value()} makes its dialog. */
@Layer @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface DialogCardScreen {
  Class<? extends DialogFactory> value();
}
