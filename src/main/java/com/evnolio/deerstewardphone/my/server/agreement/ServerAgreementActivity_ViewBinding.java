/*
 * Links ServerAgreementActivity to its layout. The constructor finds the container and the button
 * in the source view and assigns them to the activity's fields. It also gives the button a
 * listener that calls onViewClicked. unbind clears the fields, detaches the listener and drops the
 * target, so a second call throws.
 */
package com.evnolio.deerstewardphone.my.server.agreement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnolio.deerstewardphone.R;

public class ServerAgreementActivity_ViewBinding implements Unbinder {
  private ServerAgreementActivity target;

  private View tvBtnClickView;

  public ServerAgreementActivity_ViewBinding(ServerAgreementActivity target) {
    // Searches the activity's whole window hierarchy when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public ServerAgreementActivity_ViewBinding(final ServerAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnClickView = view;
    // The click view is not forwarded, because the target's handler takes no arguments; repeat
    // taps in quick succession are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServerAgreementActivity target = this.target;
    // Clearing target first is what turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.tvBtn = null;

    // Detaching the listener stops taps after unbind from calling into the activity.
    tvBtnClickView.setOnClickListener(null);
    tvBtnClickView = null;
  }
}
