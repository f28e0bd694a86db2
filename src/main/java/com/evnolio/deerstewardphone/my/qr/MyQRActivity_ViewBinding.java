/*
 * Connects MyQRActivity to its layout. The constructor looks up the card container, avatar, name,
 * sex icon, QR image and download row by id and stores them in the activity's fields. Only the
 * download row's click is wired, to onViewClicked. unbind clears those fields and the listener,
 * and it throws if called a second time.
 */
package com.evnolio.deerstewardphone.my.qr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnolio.deerstewardphone.R;

public class MyQRActivity_ViewBinding implements Unbinder {
  private MyQRActivity target;

  private View llDownView;

  public MyQRActivity_ViewBinding(MyQRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQRActivity_ViewBinding(final MyQRActivity target, View source) {
    this.target = target;

    View view;
    // The card container is bound as a plain View because the activity only renders it into a
    // bitmap.
    target.xl_doctor = Utils.findRequiredView(source, R.id.xl_doctor, "field 'xl_doctor'");
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_down, "field 'll_down' and method 'onViewClicked'");
    target.ll_down = view;
    llDownView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyQRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xl_doctor = null;
    target.iv_image = null;
    target.tv_name = null;
    target.iv_sex = null;
    target.iv_qr = null;
    target.ll_down = null;

    llDownView.setOnClickListener(null);
    llDownView = null;
  }
}
