/*
 * Looks up each annotated view of the activity by id and assigns it to its field. It routes clicks
 * on the two share buttons to onViewClicked through debounced listeners. unbind nulls those fields
 * and removes the listeners, and it can succeed only once per binding.
 */
package com.evnolio.deerstewardphone.my.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnolio.deerstewardphone.R;

public class IntegralQRActivity_ViewBinding implements Unbinder {
  private IntegralQRActivity target;

  private View tvWchatView;
  private View tvWfriendView;

  public IntegralQRActivity_ViewBinding(IntegralQRActivity target) {
    // The window's decor view is the lookup root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralQRActivity_ViewBinding(final IntegralQRActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.tvQrTitle = Utils.findRequiredViewAsType(source, R.id.tv_qr_title, "field 'tvQrTitle'", TextView.class);
    target.tvQrInfo = Utils.findRequiredViewAsType(source, R.id.tv_qr_info, "field 'tvQrInfo'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_wchat, "field 'tvWchat' and method 'onViewClicked'");
    target.tvWchat = Utils.castView(view, R.id.tv_wchat, "field 'tvWchat'", TextView.class);
    // The raw view is kept so unbind can still remove its listener after the field is nulled.
    tvWchatView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wfriend, "field 'tvWfriend' and method 'onViewClicked'");
    target.tvWfriend = Utils.castView(view, R.id.tv_wfriend, "field 'tvWfriend'", TextView.class);
    tvWfriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShare = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare'");
  }

  @Override
  public void unbind() {
    IntegralQRActivity target = this.target;
    // target is nulled on the next line, so a second call fails here instead of dereferencing
    // nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQrTitle = null;
    target.tvQrInfo = null;
    target.ivImage = null;
    target.tvWchat = null;
    target.tvWfriend = null;
    target.llShare = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    tvWchatView.setOnClickListener(null);
    tvWchatView = null;
    tvWfriendView.setOnClickListener(null);
    tvWfriendView = null;
  }
}
