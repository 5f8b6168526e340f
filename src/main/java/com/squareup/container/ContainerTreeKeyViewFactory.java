/*
 * Turns container keys into inflated views and dialogs. canRender accepts keys that carry a layout
 * or are dialog screens. viewForKey picks a layout id from the screen size and the key's
 * interfaces, inflates it, and binds a coordinator provider when the context's Mortar scope offers
 * one. dialogForKey reads the factory class named by the key class's dialog annotation,
 * instantiates it reflectively and caches the factory per key class in a static map, so reflection
 * runs once per class.
 */
package com.squareup.container;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.container.layer.DialogCardScreen;
import com.squareup.container.layer.DialogScreen;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.coordinators.Coordinators;
import com.squareup.util.DeviceScreenSizeInfo;
import com.squareup.util.DeviceScreenSizeInfoKt;
import com.squareup.util.Preconditions;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;
import io.reactivex.exceptions.Exceptions;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import mortar.MortarScope;

/**
 * Inflates Views from paths marked with one of {@link LayoutScreen} or
 * {@link HasWideTabletLayout}.
 */
public class ContainerTreeKeyViewFactory implements ContainerViewFactory {
  /**
   * Marker cached for classes that yield no annotation; getDialogFactory turns it into null, and
   * it throws if its create is ever invoked.
   */
  private static final DialogFactory NO_DIALOG_FACTORY = context -> {
    throw new UnsupportedOperationException("Should never be called");
  };

  /**
   * Static, so the cache is shared by every instance; it is keyed by the key's runtime class, not
   * by the key object.
   */
  private static final Map<Class, DialogFactory> dialogFactoryByPathClass = new LinkedHashMap<>();

  @Override public boolean canRender(Object key) {
    return (key instanceof LayoutScreen)
        || (key instanceof HasWideTabletLayout)
        || ContainerTreeKey.isDialogScreen(key);
  }

  @Override
  public View viewForKey(Object key, Context context, ViewGroup parent) {
    DeviceScreenSizeInfo screenSizeInfo = DeviceScreenSizeInfoKt.getScreenSize(context);
    int layoutId = getLayoutId(screenSizeInfo, key);

    // Cloning binds the inflater to this exact context, so inflated views get the screen's context
    // and its Mortar scope rather than whatever context the system inflater is bound to.
    LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
    // attachToRoot is false: the parent only supplies layout params, and the caller adds the view.
    View view = inflater.inflate(layoutId, parent, false);

    MortarScope screenScope = MortarScope.getScope(context);
    // Binding is optional; without the service the view is returned with no coordinator attached.
    if (screenScope.hasService(ContainerTreeKey.COORDINATOR_SERVICE_NAME)) {
      Coordinators.bind(view,
          (CoordinatorProvider) screenScope.getService(ContainerTreeKey.COORDINATOR_SERVICE_NAME));
    }

    return view;
  }

  @Override
  public Single<? extends Dialog> dialogForKey(Object key, Context context) {
    // A key whose class has no factory is rejected here by Preconditions.nonNull instead of
    // failing later at create.
    DialogFactory dialogFactory = Preconditions.nonNull(getDialogFactory(key), "getDialogFactory");
    return dialogFactory.create(context);
  }

  /**
   * Although most keys will be instances of one or the other interfaces,
   * some keys are both; the wide tablet layout wins on landscape long tablets.
   */
  private static int getLayoutId(DeviceScreenSizeInfo screenSize, Object path) {
    // Example: a key implementing both interfaces gets wideTabletLayout() on a landscape long
    // tablet and screenLayout() everywhere else; a key implementing only HasWideTabletLayout
    // reaches the exception below on any other screen.
    if (screenSize.isLandscapeLongTablet() && path instanceof HasWideTabletLayout) {
      return ((HasWideTabletLayout) path).wideTabletLayout();
    }

    if (!(path instanceof LayoutScreen)) {
      throw new IllegalArgumentException(
          String.format("@%s must implement %s or %s.",
              path.getClass().getName(), LayoutScreen.class.getSimpleName(),
              HasWideTabletLayout.class.getSimpleName()
          ));
    }
    return ((LayoutScreen) path).screenLayout();
  }

  static DialogFactory getDialogFactory(Object path) {
    Preconditions.nonNull(path, "path");
    Class pathClass = path.getClass();
    DialogFactory dialogFactory = dialogFactoryByPathClass.get(pathClass);

    if (dialogFactory == null) {
      Annotation annotation = getDialogAnnotation(path);
      if (annotation == null) {
        dialogFactory = NO_DIALOG_FACTORY;
      } else {
        dialogFactory = getDialogFactoryFromAnnotation(annotation);
      }
      // Caches real factories and the marker alike, so a class's annotation is read at most once.
      dialogFactoryByPathClass.put(pathClass, dialogFactory);
    }

    if (dialogFactory == NO_DIALOG_FACTORY) {
      return null;
    }
    return dialogFactory;
  }

  private static Annotation getDialogAnnotation(Object path) {
    DialogScreen dialogScreen = path.getClass().getAnnotation(DialogScreen.class);
    DialogCardScreen dialogCardScreen = path.getClass().getAnnotation(DialogCardScreen.class);
    // Requires exactly one of DialogScreen and DialogCardScreen: the XOR is false when both or
    // neither are present.
    Preconditions.checkState((dialogScreen != null) ^ (dialogCardScreen != null),
        "Expected exactly one dialog annotation on %s, found %s, %s", path, dialogScreen,
        dialogCardScreen);

    if (dialogScreen != null) {
      return dialogScreen;
    } else {
      return dialogCardScreen;
    }
  }

  private static DialogFactory getDialogFactoryFromAnnotation(Annotation annotation) {
    try {
      // Both annotation types are read the same way, through a value() member holding the factory
      // class.
      Method method = Preconditions.nonNull(annotation.getClass().getDeclaredMethod("value"),
          "value() method");
      Class<?> dialogFactoryClass = (Class<?>) method.invoke(annotation);
      // The factory class needs an accessible no-argument constructor for newInstance.
      return (DialogFactory) dialogFactoryClass.newInstance();
    } catch (Exception e) {
      // Checked reflection exceptions are rethrown unchecked through RxJava's
      // Exceptions.propagate.
      throw Exceptions.propagate(e);
    }
  }
}
