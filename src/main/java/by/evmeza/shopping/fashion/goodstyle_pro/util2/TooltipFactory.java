package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

import c.b.a.b_2;
import c.b.a.d_2;

public class TooltipFactory {
    /**
     * All three callbacks end by calling j(true), and c first runs the inherited behaviour.
     */
    public static d_2.m createDialogListener() {
        return new d_2.m() {
            @Override
            public void a(d_2 alertDialog) {
                alertDialog.j(true);
            }

            @Override
            public void b(d_2 alertDialog) {
                alertDialog.j(true);
            }

            @Override
            public void c(d_2 alertDialog) {
                super.c(alertDialog);
                alertDialog.j(true);
            }
        };
    }
    /**
     * The four builders share their settings and differ in the value passed to q: 40, 30, 20 and
     * 0.
     */
    public static b_2 createHeaderBuilder(View targetView, String text, Context context) {
        b_2 builder = b_2.i(targetView, text);
        builder.v(true);
        builder.l(0.7f);
        builder.q(40);
        builder.o(R.color.blue_700);
        // The value passed to m is resolved from the given context's theme.
        builder.m(ThemeAttrResolver.themeColorResId(context));
        builder.h(true);
        builder.t(25);
        builder.d(20);
        builder.r(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        return builder;
    }
    public static b_2 createSubheaderBuilder(View targetView, String text, Context context) {
        b_2 builder = b_2.i(targetView, text);
        builder.v(true);
        builder.l(0.7f);
        builder.q(30);
        builder.o(R.color.blue_700);
        builder.m(ThemeAttrResolver.themeColorResId(context));
        builder.h(true);
        builder.t(25);
        builder.d(20);
        builder.r(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        return builder;
    }
    public static b_2 createCaptionBuilder(View targetView, String text, Context context) {
        b_2 builder = b_2.i(targetView, text);
        builder.v(true);
        builder.l(0.7f);
        builder.q(20);
        builder.o(R.color.blue_700);
        builder.m(ThemeAttrResolver.themeColorResId(context));
        builder.h(true);
        builder.t(25);
        builder.d(20);
        builder.r(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        return builder;
    }
    /**
     * Unlike the other three builders, this one never calls d(20).
     */
    public static b_2 createPlainBuilder(View targetView, String text, Context context) {
        b_2 builder = b_2.i(targetView, text);
        builder.v(true);
        builder.l(0.7f);
        builder.q(0);
        builder.h(true);
        builder.o(R.color.blue_700);
        builder.m(ThemeAttrResolver.themeColorResId(context));
        builder.t(25);
        builder.r(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        return builder;
    }
}
