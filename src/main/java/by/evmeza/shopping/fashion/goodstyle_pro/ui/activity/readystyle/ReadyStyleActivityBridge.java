/*
 * Static setters that write dependencies straight into ReadyStyleActivity fields. Those fields
 * must be visible from this package for the assignments to compile.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.readystyle;

import by.evmeza.shopping.fashion.goodstyle_pro.util2.ReadyStyleController;
import by.evmeza.shopping.fashion.goodstyle_pro.util2.StyleBuilderProvider;

/**
 * Assigns injected dependencies to the fields of {@link ReadyStyleActivity}.
 */
public final class ReadyStyleActivityBridge {
    public static void setActivityModel(ReadyStyleActivity activity, StyleBuilderProvider model) {
        activity.styleBuilderProvider = model;
    }

    /**
     * The cast throws ClassCastException unless state is a ReadyStylePresenter or null.
     */
    public static void setActivityState(ReadyStyleActivity activity, Object state) {
        activity.presenter = (ReadyStylePresenter) state;
    }

    public static void setActivityController(ReadyStyleActivity activity, ReadyStyleController controller) {
        activity.styleController = controller;
    }

}
