package com.squareup.ui;

import com.squareup.container.ContainerTreeKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import mortar.MortarScope;

/**
 * Names the Dagger component of a screen's scope: a subcomponent that the component of the parent
 * scope makes through a method taking no arguments. {@link FromFactory} and {@link Responsive}
 * name it in other ways. Read by {@link com.squareup.ui.component.PosComponentFactory}.
 */
@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface WithComponent {
  Class<?> value();

  /** The screen's component is made by an instance of {@link #value()}. */
  @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
  @interface FromFactory {
    Class<? extends Factory> value();
  }

  /** One component on phones, another on tablets. */
  @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
  @interface Responsive {
    Class<?> phone();

    Class<?> tablet();
  }

  /** Makes the component of the scope of {@code path}, a child of {@code parentScope}. */
  interface Factory {
    Object create(MortarScope parentScope, ContainerTreeKey path);
  }
}
