package com.squareup.container.layer;

import com.squareup.workflow.pos.DialogFactory;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A key a dialog, shown over all the other layers; {@link #value()} makes its dialog. */
@Layer @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface DialogScreen {
  Class<? extends DialogFactory> value();
}
