package by.evmeza.shopping.fashion.goodstyle_pro.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

/**
 * Container that shows or hides its content by animating its own height between 0 (collapsed)
 * and the height its children need (expanded). It starts collapsed. Visibility is left alone, so
 * setVisibility(GONE) still hides a section whatever its expansion state.
 */
public class ExpandableLayout extends FrameLayout {

    private static final int DURATION = 300;

    private boolean expanded = false;
    /** 0 = collapsed, 1 = expanded; the measured height is scaled by this fraction. */
    private float expansion = 0f;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** The layout attribute el_expanded starts a section open (the filter screen's sections). */
    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        expanded = a.getBoolean(R.styleable.ExpandableLayout_el_expanded, false);
        expansion = expanded ? 1f : 0f;
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = Math.round(getMeasuredHeight() * expansion);
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void toggle() {
        setExpanded(!expanded);
    }

    public void setExpanded(boolean expand) {
        if (expand == expanded)
            return;
        expanded = expand;
        animateTo(expand ? 1f : 0f);
    }

    private void animateTo(float target) {
        if (animator != null)
            animator.cancel();
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> setExpansion((float) animation.getAnimatedValue()));
        animator.start();
    }

    private void setExpansion(float expansion) {
        if (this.expansion == expansion)
            return;
        this.expansion = expansion;
        requestLayout();
    }
}
