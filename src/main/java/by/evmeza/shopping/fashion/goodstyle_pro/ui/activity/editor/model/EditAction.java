/*
 * Lists the editor's actions: colour, transform and eraser tools, one-step moves, scaling,
 * rotation and body size choices.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model;

public enum  EditAction {
    NONE,FACE_COLOR,FACE_TRANSFORM,FACE_ERASER,BODY_COLOR,BIAS_UP,BIAS_DOWN,BIAS_LEFT,BIAS_RIGHT,SCALE_PLUS,SCALE_MINUS,
    ROTATE_RIGHT, ROTATE_LEFT, BODY_CHOOSE_S, BODY_CHOOSE_M, BODY_CHOOSE_L, BODY_CHOOSE_XL
}
