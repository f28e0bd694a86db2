/*
 * Masked password field with a drawn eye icon in the end compound-drawable slot; a tap released
 * over the icon flips mPasswordVisible, which swaps the transformation method and redraws the eye
 * open or crossed. All visible state goes through applyVisibility, so the flag, the masking and
 * the icon stay in step.
 */
package com.raldadex.commonui.widgets.edittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Password input: the text is masked, and an eye at the end of the field shows or hides it when
 * tapped.
 */
public class PsdEditText extends AppCompatEditText {

    /**
     * Created in the constructor before applyVisibility, which calls setOpen on it; running
     * applyVisibility first would hit a null field.
     */
    private final EyeDrawable mEye;
    private boolean mPasswordVisible;

    public PsdEditText(Context context) {
        this(context, null);
    }

    public PsdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PsdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // 20dp in pixels: at density 2.0 the icon is 40 by 40 px. Bounds are set before the icon
        // goes into the compound slot, since a compound drawable with empty bounds draws nothing.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        mEye = new EyeDrawable(getCurrentTextColor(), getResources().getDisplayMetrics().density);
        mEye.setBounds(0, 0, size, size);
        // Keeps any start, top and bottom drawables from the style or XML and replaces only the
        // end one, index 2 of the relative array.
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], mEye, drawables[3]);
        setCompoundDrawablePadding((int) (8 * getResources().getDisplayMetrics().density));
        applyVisibility();
    }

    /**
     * Shows the password as plain text (true) or masks it (false); the cursor stays at the end.
     */
    private void setPasswordVisible(boolean visible) {
        mPasswordVisible = visible;
        applyVisibility();
    }

    private void applyVisibility() {
        // Captured before the transformation method changes, because changing it can move the
        // cursor; the cursor is then put back at the end, clamped to the current length.
        int selection = getText() == null ? 0 : getText().length();
        setTransformationMethod(mPasswordVisible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        mEye.setOpen(mPasswordVisible);
        if (getText() != null) {
            setSelection(Math.min(selection, getText().length()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is consumed; down and move still reach the base class, so its own
        // handling of the gesture starts as usual.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && isOnEye(event.getX())) {
            setPasswordVisible(!mPasswordVisible);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnEye(float x) {
        // Hit zone is the icon width plus the drawable padding, measured inward from the end
        // padding. At density 2.0: 40 + 16 = 56 px; with width 600 and right padding 24, x >= 520
        // toggles.
        int width = mEye.getBounds().width() + getCompoundDrawablePadding();
        // In right-to-left layouts the end slot sits on the left.
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            return x <= getPaddingLeft() + width;
        }
        return x >= getWidth() - getPaddingRight() - width;
    }

    /** An eye outline with a pupil; when closed it is crossed out. */
    private static final class EyeDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean open;

        EyeDrawable(int color, float density) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f * density);
        }

        void setOpen(boolean open) {
            this.open = open;
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            RectF r = new RectF(getBounds());
            float w = r.width();
            float h = r.height();
            // Outline inset 5% left and right and 25% top and bottom: for a 40 px square, an oval
            // from x 2 to 38 and y 10 to 30; the pupil radius is 14% of the smaller side, 5.6 px.
            RectF eye = new RectF(r.left + w * 0.05f, r.top + h * 0.25f, r.right - w * 0.05f, r.bottom - h * 0.25f);
            canvas.drawOval(eye, paint);
            canvas.drawCircle(r.centerX(), r.centerY(), Math.min(w, h) * 0.14f, paint);
            if (!open) {
                // Diagonal slash inset 15% from each corner, drawn only while the password is
                // masked.
                canvas.drawLine(r.left + w * 0.15f, r.top + h * 0.15f, r.right - w * 0.15f, r.bottom - h * 0.15f, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
