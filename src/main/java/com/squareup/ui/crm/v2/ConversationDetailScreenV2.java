/*
 * Key for the conversation detail screen, placed under ConversationDetailScope. It carries a
 * conversation token that is written to and read from a Parcel and shown in the screen name, while
 * the coordinator reads its token from the holder instead. The layout is crm_v2_conversation_view,
 * and the coordinator comes from the Component found on the view.
 */
package com.squareup.ui.crm.v2;

import com.squareup.ui.ErrorsBarPresenter;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.crm.applet.R;
import com.squareup.dagger.Components;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.ConversationView;
import com.squareup.ui.crm.applet.ConversationDetailScope;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

/**
 * Composes a {@link ConversationView} and {@link ConversationDetailCoordinatorV2} within
 * {@link ConversationDetailScope} to display a "conversation".
 */
@WithComponent(ConversationDetailScreenV2.Component.class)
public final class ConversationDetailScreenV2 extends RegisterTreeKey implements LayoutScreen,
    CoordinatorProvider, CustomersAppletDetailScreen, MaybePersistent {
  /**
   * May be null if the parcel held a null string; getName and doWriteToParcel accept that.
   */
  private final String conversationToken;

  /**
   * Reads back the single string that doWriteToParcel adds after the superclass data. The two must
   * stay in step.
   */
  public static final Parcelable.Creator<ConversationDetailScreenV2> CREATOR = ContainerTreeKey.PathCreator
      .fromParcel(parcel -> {
        String token = parcel.readString();
        return new ConversationDetailScreenV2(token);
      });

  public ConversationDetailScreenV2(String conversationToken) {
    this.conversationToken = conversationToken;
  }

  @Override public Object getParentKey() { return ConversationDetailScope.INSTANCE; }

  /**
   * Because the token is part of the name, keys for two different conversations have different
   * names.
   */
  @Override public String getName() {
    return super.getName() + "{conversationToken=" + conversationToken + "}";
  }

  /**
   * Looks up this screen's Component from the view's context and asks it for a coordinator.
   */
  @Override public Coordinator provideCoordinator(View view) {
    return Components.component(view, Component.class).coordinator();
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeString(conversationToken);
  }

  @Override public int screenLayout() {
    return R.layout.crm_v2_conversation_view;
  }

  /**
   * Reports the screen as not persistent for MaybePersistent.
   */
  @Override
  public boolean isPersistent() {
    return false;
  }

  /**
   * Shares the ErrorsBarPresenter scope and adds the conversation view and errors bar components
   * to this screen's graph.
   */
  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends ConversationView.Component, ErrorsBarView.Component {
    ConversationDetailCoordinatorV2 coordinator();
  }
}
