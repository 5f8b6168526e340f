/*
 * Declares the coupon-voiding dialog screen. Its Factory builds a VoidingCouponsDialog, its
 * subcomponent injects that dialog, and the Runner supplies the coupon ids and receives the
 * success and close callbacks.
 */
package com.squareup.ui.crm.cards.loyalty;

import android.app.Dialog;
import android.content.Context;

import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.DialogScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

import java.util.List;

/**
 * Calls the service to void a set of coupons, then notifies the {@link Runner}.
 */
@DialogScreen(VoidingCouponsScreen.Factory.class)
@WithComponent(VoidingCouponsScreen.Component.class)
public class VoidingCouponsScreen extends InCrmScope implements MaybePersistent {

  public VoidingCouponsScreen(RegisterTreeKey path) {
    super(path);
  }

  /**
   * Always reports false, so this screen opts out of being persisted.
   */
  @Override public boolean isPersistent() {
    return false;
  }

  public static final class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // The dialog is built synchronously and wrapped in an already-completed Single.
      return Single.just(new VoidingCouponsDialog(context));
    }
  }

  /**
   * The presenter reads the ids from this interface. It calls success once the void succeeds and
   * closeVoidingCouponsScreen when the auto-close timer fires.
   */
  public interface Runner {
    List<String> getCouponsToBeVoided();

    void closeVoidingCouponsScreen();

    void success();
  }

  @Subcomponent
  public interface Component {
    void inject(VoidingCouponsDialog view);
  }
}
