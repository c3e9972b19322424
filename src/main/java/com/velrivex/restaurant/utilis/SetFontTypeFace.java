/*
 * Builds typefaces from font files bundled in the app's assets folder, with one static method per
 * text weight. Each call reads the asset again and returns a new Typeface, since nothing is
 * cached.
 */
package com.velrivex.restaurant.utilis;

import android.content.Context;
import android.graphics.Typeface;

public class SetFontTypeFace {

    public static Typeface setSFProTextBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/gt_eesti_pro_display_bold.otf");

    }
    public static Typeface setSFProTextMedium( Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/gt_eesti_display_medium.ttf");
    }
    public static Typeface setSFProTextRegular(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/gtrestidisplayregular.ttf");
    }
    public static Typeface setSFProTextSemiBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/gt_eesti_display_medium.ttf");
    }

}
