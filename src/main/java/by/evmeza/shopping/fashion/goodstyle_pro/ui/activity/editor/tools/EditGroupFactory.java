/*
 * Builds the option group shown for an editor action. createGroup dispatches on the action. Body
 * and face colour groups get four sliders whose starting values are the colour's fields shifted to
 * the middle of each range. The eraser group gets two sliders with fixed defaults, and any other
 * action gets an empty group. Context must be injected through ContextInjector before a non-empty
 * group is built, because every label is read from string resources. The colour is cached in the
 * factory and reused by later calls.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.tools;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.filter.PriceRange;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.EditAction;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.EditGroup;
import by.evmeza.shopping.fashion.goodstyle_pro.ui.activity.editor.model.EditOption;

import java.util.ArrayList;
import java.util.List;

public class EditGroupFactory {
    /**
     * Package-private so ContextInjector can set it. It is still null right after construction.
     */
    Context context;
    /**
     * Null until setColor runs or the first colour group is built, which stores an all-zero
     * default here.
     */
    private PriceRange color;

    private EditGroup createBodyColorGroup() {
        EditGroup group = new EditGroup();
        List<EditOption> options = new ArrayList<>();
        // Once defaulted, the colour stays set, so later groups reuse it unless setColor replaces
        // it.
        if(color == null){
            color = createDefaultColor();
        }
        EditOption.EditOptionBuilder e1 = new EditOption.EditOptionBuilder();
        e1.setId(1);
        e1.setMax(160);
        e1.setLabel(context.getResources().getString(R.string.editor_brightness));
        // With the default colour, min 0 gives 80 of 160, and a min of 10 would give 90.
        e1.setValue(color.getMin() + 80); //center of range
        options.add(e1.build());

        EditOption.EditOptionBuilder e2 = new EditOption.EditOptionBuilder();
        e2.setId(2);
        e2.setMax(80);
        e2.setLabel(context.getResources().getString(R.string.editor_contrast));
        // Also shifted by half of max: step 0 gives 40 of 80.
        e2.setValue(color.getStep() + 40);
        options.add(e2.build());

        EditOption.EditOptionBuilder e3 = new EditOption.EditOptionBuilder();
        e3.setId(3);
        e3.setMax(40);
        e3.setLabel(context.getResources().getString(R.string.editor_tone));
        // max 0 gives 20 of 40.
        e3.setValue(color.getMax() + 20);
        options.add(e3.build());

        EditOption.EditOptionBuilder e4 = new EditOption.EditOptionBuilder();
        e4.setId(4);
        e4.setMax(100);
        e4.setLabel(context.getResources().getString(R.string.editor_saturation));
        // offset 0 gives 50 of 100.
        e4.setValue(color.getOffset() + 50);
        options.add(e4.build());

        group.setOptions(options);
        group.setAction(EditAction.BODY_COLOR);
        return group;
    }

    /**
     * Has the same four sliders, bounds and starting values as the body group. Only the action set
     * on the group differs.
     */
    private EditGroup createFaceColorGroup() {
        EditGroup group = new EditGroup();
        List<EditOption> options = new ArrayList<>();
        if(color == null){
            color = createDefaultColor();
        }
        EditOption.EditOptionBuilder e1 = new EditOption.EditOptionBuilder();
        e1.setId(1);
        e1.setMax(160);
        e1.setLabel(context.getResources().getString(R.string.editor_brightness));
        e1.setValue(color.getMin() + 80); //center of range
        options.add(e1.build());

        EditOption.EditOptionBuilder e2 = new EditOption.EditOptionBuilder();
        e2.setId(2);
        e2.setMax(80);
        e2.setLabel(context.getResources().getString(R.string.editor_contrast));
        e2.setValue(color.getStep() + 40);
        options.add(e2.build());

        EditOption.EditOptionBuilder e3 = new EditOption.EditOptionBuilder();
        e3.setId(3);
        e3.setMax(40);
        e3.setLabel(context.getResources().getString(R.string.editor_tone));
        e3.setValue(color.getMax() + 20);
        options.add(e3.build());

        EditOption.EditOptionBuilder e4 = new EditOption.EditOptionBuilder();
        e4.setId(4);
        e4.setMax(100);
        e4.setLabel(context.getResources().getString(R.string.editor_saturation));
        e4.setValue(color.getOffset() + 50);
        options.add(e4.build());

        group.setOptions(options);
        group.setAction(EditAction.FACE_COLOR);
        return group;
    }

    private EditGroup createEmptyGroup(){
        return new EditGroup();
    }

    /**
     * Zero in every field makes each colour slider start at the middle of its range.
     */
    private PriceRange createDefaultColor() {
        PriceRange.PriceRangeBuilder builder = new PriceRange.PriceRangeBuilder();
        builder.setMin(0);
        builder.setMax(0);
        builder.setStep(0);
        builder.setOffset(0);
        return builder.build();
    }

    /**
     * Uses fixed defaults: size 20 of 50 and offset 100 of 100. The cached colour is not read.
     */
    private EditGroup createEraserGroup() {
        EditGroup group = new EditGroup();
        List<EditOption> options = new ArrayList<>();

        EditOption.EditOptionBuilder e1 = new EditOption.EditOptionBuilder();
        e1.setId(1);
        e1.setMax(50);
        e1.setLabel(context.getResources().getString(R.string.editor_eraser_size));
        e1.setValue(20);
        options.add(e1.build());

        EditOption.EditOptionBuilder e2 = new EditOption.EditOptionBuilder();
        e2.setId(2);
        e2.setMax(100);
        e2.setLabel(context.getResources().getString(R.string.editor_eraser_offset));
        e2.setValue(100);
        options.add(e2.build());

        group.setOptions(options);
        group.setAction(EditAction.FACE_ERASER);
        return group;
    }

    /**
     * BODY_COLOR, FACE_COLOR and FACE_ERASER get filled groups. Every other action gets an
     * EditGroup whose options and action are both null, and building it does not touch context.
     */
    public EditGroup createGroup(EditAction group){
        switch (group){
            case BODY_COLOR:
                return createBodyColorGroup();
            case FACE_COLOR:
                return createFaceColorGroup();
            case FACE_ERASER:
                return createEraserGroup();
            default:
                return createEmptyGroup();
        }
    }

    /**
     * Returns this for chaining. Passing null makes the next colour group fall back to the zero
     * default.
     */
    public EditGroupFactory setColor(PriceRange color) {
        this.color = color;
        return this;
    }
}
