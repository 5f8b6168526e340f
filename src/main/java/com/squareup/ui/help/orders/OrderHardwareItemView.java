/*
 * Vertical item that shows a hardware image above an order button, both filled from the title and
 * readerSrc XML attributes. The constructor inflates its child layout before looking up the
 * children, and a click listener set on the item is attached to both the image and the button, so
 * tapping either triggers the same action.
 */
package com.squareup.ui.help.orders;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.applet.help.R;
import com.squareup.marketfont.MarketButton;
import com.squareup.util.Views;

public class OrderHardwareItemView extends LinearLayout {
  private final ImageView imageView;
  private final MarketButton orderView;

  public OrderHardwareItemView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    setOrientation(VERTICAL);
    // Inflates into this view, which is why the findById calls below can find the children.
    inflate(context, R.layout.order_reader_item_view, this);

    TypedArray attributes = context.obtainStyledAttributes(attributeSet,
        R.styleable.OrderHardwareItemView, 0, 0);
    String title = attributes.getString(R.styleable.OrderHardwareItemView_title);
    Drawable src = attributes.getDrawable(R.styleable.OrderHardwareItemView_readerSrc);
    // Recycled as soon as both values are read, since TypedArrays must be returned to the shared
    // pool.
    attributes.recycle();

    imageView = Views.findById(this, R.id.image_reader);
    orderView= Views.findById(this, R.id.order_reader);

    imageView.setImageDrawable(src);
    orderView.setText(title);
  }

  /**
   * The LinearLayout itself gets no listener; only the two children do.
   */
  @Override public void setOnClickListener(View.OnClickListener l) {
    imageView.setOnClickListener(l);
    orderView.setOnClickListener(l);
  }

  public void setText(CharSequence charSequence) {
    orderView.setText(charSequence);
  }

  public void setText(int resId) {
    orderView.setText(resId);
  }
}
