/*
 * Builds TapTargetView tutorial highlights: a listener that closes the highlight on any tap or
 * cancel, and TapTarget setups for a target view and title. Each of the four builders returns a
 * new TapTarget per call, configured through its setters. Colors are passed as resource ids, and
 * the outer one is taken from the context's theme.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

public class TooltipFactory {
    /**
     * All three callbacks end by calling dismiss(true), and onTargetClick first runs the inherited behaviour.
     */
    public static TapTargetView.Listener createDialogListener() {
        // Dismissing with true animates the close, so an outer-circle tap or a cancel ends the
        // step just as a target tap does.
        return new TapTargetView.Listener() {
            @Override
            public void onOuterCircleClick(TapTargetView alertDialog) {
                alertDialog.dismiss(true);
            }

            @Override
            public void onTargetCancel(TapTargetView alertDialog) {
                alertDialog.dismiss(true);
            }

            @Override
            public void onTargetClick(TapTargetView alertDialog) {
                super.onTargetClick(alertDialog);
                alertDialog.dismiss(true);
            }
        };
    }
    /**
     * The four builders share their settings and differ in the value passed to targetRadius: 40, 30, 20 and
     * 0.
     */
    public static TapTarget createHeaderBuilder(View targetView, String text, Context context) {
        TapTarget builder = TapTarget.forView(targetView, text);
        // A transparent target leaves the highlighted view visible through the inner circle. The
        // 0.7 alpha lets the screen show dimly through the outer circle.
        builder.transparentTarget(true);
        builder.outerCircleAlpha(0.7f);
        // The radius is in dp, so headers get the widest inner circle, 40 dp.
        builder.targetRadius(40);
        builder.targetCircleColor(R.color.blue_700);
        // The value passed to outerCircleColor is resolved from the given context's theme.
        builder.outerCircleColor(ThemeAttrResolver.themeColorResId(context));
        builder.drawShadow(true);
        // The title is 25 sp and the description 20 sp, both in the default bold italic face.
        builder.titleTextSize(25);
        builder.descriptionTextSize(20);
        builder.textTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        return builder;
    }
    public static TapTarget createSubheaderBuilder(View targetView, String text, Context context) {
        TapTarget builder = TapTarget.forView(targetView, text);
        builder.transparentTarget(true);
        builder.outerCircleAlpha(0.7f);
        // 30 dp sits between the header and caption sizes; every other setting matches
        // createHeaderBuilder.
        builder.targetRadius(30);
        builder.targetCircleColor(R.color.blue_700);
        builder.outerCircleColor(ThemeAttrResolver.themeColorResId(context));
        builder.drawShadow(true);
        builder.titleTextSize(25);
        builder.descriptionTextSize(20);
        builder.textTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        return builder;
    }
    public static TapTarget createCaptionBuilder(View targetView, String text, Context context) {
        TapTarget builder = TapTarget.forView(targetView, text);
        builder.transparentTarget(true);
        builder.outerCircleAlpha(0.7f);
        // 20 dp, the smallest nonzero circle, for small caption targets.
        builder.targetRadius(20);
        builder.targetCircleColor(R.color.blue_700);
        builder.outerCircleColor(ThemeAttrResolver.themeColorResId(context));
        builder.drawShadow(true);
        builder.titleTextSize(25);
        builder.descriptionTextSize(20);
        builder.textTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        return builder;
    }
    /**
     * Unlike the other three builders, this one never calls descriptionTextSize(20).
     */
    public static TapTarget createPlainBuilder(View targetView, String text, Context context) {
        TapTarget builder = TapTarget.forView(targetView, text);
        builder.transparentTarget(true);
        builder.outerCircleAlpha(0.7f);
        // A radius of 0 dp gives the inner target circle no size.
        builder.targetRadius(0);
        builder.drawShadow(true);
        builder.targetCircleColor(R.color.blue_700);
        builder.outerCircleColor(ThemeAttrResolver.themeColorResId(context));
        builder.titleTextSize(25);
        builder.textTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        return builder;
    }
}
