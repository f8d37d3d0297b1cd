/*
 * Builds background drawables in code; here, a rounded rectangle that draws only its border.
 */
package stark.common.basic.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * 编码实现背景图所用的工具类
 */
public final class DrawableUtils {

    /**
     * 创建带边框及带圆角的图Drawable
     *
     * @param borderWidth  边框宽度
     * @param borderColor  边框颜色
     * @param cornerRadius 圆角半径
     * @return 返回的drawable
     */
    public static GradientDrawable createStrokedRoundRect(int borderWidth, int borderColor,
                                                          float cornerRadius) {
        GradientDrawable roundRect = new GradientDrawable();
        roundRect.setStroke(borderWidth, borderColor);
        // With a transparent fill, only the stroke is visible and whatever lies behind the view
        // shows through inside the border.
        roundRect.setColor(Color.TRANSPARENT);
        roundRect.setCornerRadius(cornerRadius);
        return roundRect;
    }

}
