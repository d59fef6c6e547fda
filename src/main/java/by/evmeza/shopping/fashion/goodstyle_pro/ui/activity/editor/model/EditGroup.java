/*
 * Pairs one editor action with the list of adjustable options shown for it. The factory fills
 * both, and the list is kept by reference, not copied.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model;

import java.util.List;

public class EditGroup {

    private List<EditOption> options;
    private EditAction action;

    public List<EditOption> getOptions() {
        return options;
    }

    public EditAction getAction() {
        return action;
    }

    public void setOptions(List<EditOption> options) {
        this.options = options;
    }

    public void setAction(EditAction action) {
        this.action = action;
    }
}
