// Stands in for com.hjq:titlebar's OnTitleBarListener (the library is not served on Maven Central):
// the three clicks of a TitleBar.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
