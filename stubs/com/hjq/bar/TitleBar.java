// Stands in for com.hjq:titlebar's TitleBar (the library is not served on Maven Central): a bar with a
// left icon, a centred title and a right icon, an optional bottom line, and a listener for the three
// clicks. Its colours come from the default initializer set before it is created.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.bar.initializer.LightBarInitializer;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static ITitleBarInitializer sInitializer;

    private final ImageView mLeftView;
    private final TextView mTitleView;
    private final ImageView mRightView;
    private final View mLineView;
    private OnTitleBarListener mListener;

    public static void setDefaultInitializer(ITitleBarInitializer initializer) {
        sInitializer = initializer;
    }

    /**
     * Here the attributes reach only FrameLayout. The library reads the title, icons and colours a
     * layout sets on the bar, but this stub takes its content only from the setters below.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ITitleBarInitializer initializer = sInitializer != null ? sInitializer : new LightBarInitializer();
        int barHeight = dp(48);
        setMinimumHeight(barHeight);
        setBackgroundColor(initializer.getBackgroundColor());

        // The side views are ImageViews here, while the library uses TextViews that can show text
        // beside an icon.
        mLeftView = new ImageView(context);
        mLeftView.setScaleType(ImageView.ScaleType.CENTER);
        mLeftView.setPadding(dp(12), 0, dp(12), 0);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleView = new TextView(context);
        mTitleView.setTextColor(initializer.getTextColor());
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER);
        addView(mTitleView, titleParams);

        mRightView = new ImageView(context);
        mRightView.setScaleType(ImageView.ScaleType.CENTER);
        mRightView.setPadding(dp(12), 0, dp(12), 0);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));

        mLineView = new View(context);
        mLineView.setBackgroundColor(initializer.getLineColor());
        addView(mLineView, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2), Gravity.BOTTOM));

        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(int id) {
        mTitleView.setText(id);
        return this;
    }

    public TitleBar setLeftIcon(int id) {
        mLeftView.setImageResource(id);
        return this;
    }

    public TitleBar setRightIcon(int id) {
        mRightView.setImageResource(id);
        return this;
    }

    public TitleBar setLineVisible(boolean visible) {
        mLineView.setVisibility(visible ? VISIBLE : INVISIBLE);
        return this;
    }

    public TextView getTitleView() {
        return mTitleView;
    }
}
