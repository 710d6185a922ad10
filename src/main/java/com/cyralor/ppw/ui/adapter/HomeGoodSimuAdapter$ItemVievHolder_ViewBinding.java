/*
 * Binds the six child views of a preferred-product card into its holder: the constructor finds
 * each by id, checking its type except for the plain line view, and unbind nulls the same fields.
 * Each instance serves one holder and may be unbound only once.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.CardCornerTagView;
import com.cyralor.ppw.view.HomeVerticalMarqueeView;

public class HomeGoodSimuAdapter$ItemVievHolder_ViewBinding implements Unbinder {
  private HomeGoodSimuAdapter.ItemVievHolder target;

  @UiThread
  public HomeGoodSimuAdapter$ItemVievHolder_ViewBinding(HomeGoodSimuAdapter.ItemVievHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.incomeHint = Utils.findRequiredViewAsType(source, R.id.incomeHint, "field 'incomeHint'", TextView.class);
    // The line field is typed as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", HomeVerticalMarqueeView.class);
    target.mCardCornerTagView = Utils.findRequiredViewAsType(source, R.id.mCardCornerTagView, "field 'mCardCornerTagView'", CardCornerTagView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodSimuAdapter.ItemVievHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any repeated unbind throw instead of nulling the fields
    // twice.
    this.target = null;

    target.title = null;
    target.income = null;
    target.incomeHint = null;
    target.line = null;
    target.desc = null;
    target.mCardCornerTagView = null;
  }
}
