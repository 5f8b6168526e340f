/*
 * Describes a dialog screen for merging duplicate customers, nested under a parent key supplied by
 * the caller and reported as not persistent. Its Factory builds a MergingDuplicatesDialog, and its
 * Subcomponent injects that dialog. The Controller interface is what the presenter receives: it
 * reads the expected duplicate count, reports success, or closes the screen.
 */
package com.squareup.ui.crm.cards;

import android.app.Dialog;
import android.content.Context;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.DialogScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

@WithComponent(MergingDuplicatesScreen.Component.class)
@DialogScreen(MergingDuplicatesScreen.Factory.class)
public class MergingDuplicatesScreen extends RegisterTreeKey implements MaybePersistent {
  private final RegisterTreeKey parentKey;

  public MergingDuplicatesScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public Object getParentKey() {
    return parentKey;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_MERGING_DUPLICATES;
  }

  @Override public boolean isPersistent() {
    return false;
  }

  public interface Controller {
    /**
     * Returns a boxed Integer, so callers must allow for a null count.
     */
    Integer getExpectedDuplicateCount();
    void success();
    void closeMergingDuplicatesScreen();
  }

  public static final class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // The dialog is built eagerly and wrapped, so the Single emits it as soon as it is
      // subscribed.
      return Single.just(new MergingDuplicatesDialog(context));
    }
  }

  @Subcomponent
  public interface Component {
    void inject(MergingDuplicatesDialog dialog);
  }
}
