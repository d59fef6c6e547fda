/*
 * Shows the theme list in a full-screen, untitled dialog and hands the chosen theme back through
 * OnThemeChosenListener. The caller sets the starting theme and the listener. onCreateView then
 * builds a ThemeAdapter with that starting value, registers this fragment as its selection
 * listener and expands the list. Each row click overwrites selectedTheme. OK passes the latest
 * value on, while Cancel only closes the dialog. The int used throughout is a row position, which
 * is an index into Theme.values().
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.themedialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.base.BaseAppFragment;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.profile.themedialog.adapter.ThemeAdapter;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.widget.ExpandableLayout;

import java.util.Objects;

public class ThemeDialog extends BaseAppFragment implements ThemeAdapter.OnThemeSelectedListener {
    
    public static final String TAG = ThemeDialog.class.getName();
    
    private Unbinder unbinder;
    
    private Dialog dialog;
    
    /**
     * Index into the adapter's theme list. It stays 0, the first theme, unless setSelectedTheme or
     * a row click changes it.
     */
    private int selectedTheme;
    
    private OnThemeChosenListener themeListener;
    
    private ThemeAdapter adapter;
    
    @BindView(R.id.expThemeSelect)
    ExpandableLayout expThemeSelect;
    
    @BindView(R.id.rvSelectTheme)
    RecyclerView rvSelectTheme;
    
    @BindView(R.id.btnThemeChooseCancel)
    Button btnThemeChooseCancel;
    
    @BindView(R.id.btnThemeChooseOk)
    Button btnThemeChooseOk;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_theme, container);
        // Fills the @BindView fields and wires the two @OnClick handlers; the returned Unbinder is
        // kept for onDestroy.
        unbinder = ButterKnife.bind(this, view);
        
        // Must run after binding, because it uses rvSelectTheme and expThemeSelect.
        setUpThemeList();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
    
    private void setUpThemeList() {
        rvSelectTheme.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reads selectedTheme only here, so setSelectedTheme changes which row starts
        // checked only if it is called before the view is created.
        adapter = new ThemeAdapter(getContext(), selectedTheme);
        adapter.setListener(this);
        rvSelectTheme.setAdapter(adapter);
        expThemeSelect.expand();
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        Context context = Objects.requireNonNull(getActivity());
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar while this window shows. With the fill-parent size
        // and transparent background below, only the inflated layout is visible across the screen.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_theme);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.FILL_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }
    
    @Override
    public void onThemeSelected(int theme) {
        selectedTheme = theme;
    }
    
    public void setThemeListener(OnThemeChosenListener themeListener) {
        this.themeListener = themeListener;
    }
    
    /**
     * A call after the view exists still changes what OK reports, but not which row appears
     * checked.
     */
    public void setSelectedTheme(int theme) {
        selectedTheme = theme;
    }
    
    @OnClick(R.id.btnThemeChooseCancel)
    void onCancelClick() {
        dialog.cancel();
    }
    
    @OnClick(R.id.btnThemeChooseOk)
    void onConfirmClick() {
        // Closes first, then reports selectedTheme, so themeListener must be set by then. If no
        // row was tapped, the value reported is the one given to setSelectedTheme.
        dialog.cancel();
        themeListener.onThemeChosen(selectedTheme);
    }
    
    public interface OnThemeChosenListener {
        
        void onThemeChosen(int newTheme);
    }
}
