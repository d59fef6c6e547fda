/*
 * Connects EditorBottomBar's annotated fields to views in the inflated layout and routes taps on
 * the four buttons to onClickFirst through onClickFourth. unbind reverses this: it clears the
 * bar's fields, detaches the click listeners and may run only once per binding.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import by.evmeza.shopping.fashion.goodstyle_pro.R;

public class EditorBottomBar_ViewBinding implements Unbinder
{
    private EditorBottomBar target;

    /**
     * Raw view references, kept so unbind can detach the click listeners after the bar's fields
     * have been nulled.
     */
    private View viewFirst;

    private View viewSecond;

    private View viewThird;

    private View viewFourth;

    public EditorBottomBar_ViewBinding( final EditorBottomBar target, View source )
    {
        this.target = target;

        View view;
        // Throws if the layout lacks this id; the description string only goes into that error
        // message.
        view = Utils.findRequiredView(source, R.id.nd_cbFirst, "field 'nd_cbFirst' and method 'onClickFirst'");
        // Fails with an error if the found view is not an EditorButton.
        target.nd_cbFirst = Utils.castView(view, R.id.nd_cbFirst, "field 'nd_cbFirst'", EditorButton.class);
        viewFirst = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClickFirst();
            }
        });
        view = Utils.findRequiredView(source, R.id.nd_cbSecond, "field 'nd_cbSecond' and method 'onClickSecond'");
        target.nd_cbSecond = Utils.castView(view, R.id.nd_cbSecond, "field 'nd_cbSecond'", EditorButton.class);
        viewSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClickSecond();
            }
        });
        view = Utils.findRequiredView(source, R.id.nd_cbThird, "field 'nd_cbThird' and method 'onClickThird'");
        target.nd_cbThird = Utils.castView(view, R.id.nd_cbThird, "field 'nd_cbThird'", EditorButton.class);
        viewThird = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClickThird();
            }
        });
        view = Utils.findRequiredView(source, R.id.nd_cbFourth, "field 'nd_cbFourth' and method 'onClickFourth'");
        target.nd_cbFourth = Utils.castView(view, R.id.nd_cbFourth, "field 'nd_cbFourth'", EditorButton.class);
        viewFourth = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClickFourth();
            }
        });
        // These two views are only shown or hidden by setFullMode and get no click handling.
        target.view_second = Utils.findRequiredView(source, R.id.view_second, "field 'view_second'");
        target.ll_group_second = Utils.findRequiredViewAsType(source, R.id.ll_group_second, "field 'll_group_second'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        EditorBottomBar target = this.target;
        // A second unbind call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so a repeated call fails at the check above.
        this.target = null;

        target.nd_cbFirst = null;
        target.nd_cbSecond = null;
        target.nd_cbThird = null;
        target.nd_cbFourth = null;
        target.view_second = null;
        target.ll_group_second = null;

        // Detaching the listeners stops the button views from calling back into the bar after
        // unbinding.
        viewFirst.setOnClickListener(null);
        viewFirst = null;
        viewSecond.setOnClickListener(null);
        viewSecond = null;
        viewThird.setOnClickListener(null);
        viewThird = null;
        viewFourth.setOnClickListener(null);
        viewFourth = null;
    }
}
