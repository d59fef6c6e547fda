/*
 * Builds the toolbar menu for each screen as a list of StyleItem entries, each holding a
 * ToolbarAction, a drawable id, a label read from the stored Context and an order value.
 * getMenuItems picks a builder by MenuScreen. The select, wardrobe and ready builders extend the
 * shared base list, while the help builder makes its own list. Extended lists are sorted by order
 * value, so that value, not insertion position, decides where each action appears. Every call
 * creates new items and reads the labels again.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.util2;

import android.content.Context;

import by.evmeza.shopping.fashion.goodstyle_pro.R;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.StyleItem;
import by.evmeza.shopping.fashion.goodstyle_pro.styles.types.ToolbarAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MenuFactory {
    /**
     * Used only to read label strings, so it must be non-null before any build method runs.
     */
    private Context context;

    public MenuFactory(Context context) {
        this.context = context;
    }

    /**
     * Creates the five shared actions: HELP 0, EDITOR 3, SCREENSHOT 5, BACKGROUND 8, THEME 9. The
     * list is left in insertion order; the three methods that extend it sort afterwards, and only
     * the default branch of getMenuItems returns it unsorted.
     */
    private List<StyleItem> buildBaseItems() {
        List<StyleItem> items = new ArrayList<>();
        StyleItem.StyleItemBuilder builder = new StyleItem.StyleItemBuilder();
        builder.setType(ToolbarAction.HELP);
        // setCount receives the drawable resource id of the action's icon.
        builder.setCount(R.drawable.ic_help);
        builder.setName(context.getResources().getString(R.string.help));
        // The free values 4, 6 and 7 are where the extending methods place PAINT, UNDO and REDO.
        builder.setOrder(0);
        items.add(builder.build());

        builder = new StyleItem.StyleItemBuilder();
        builder.setType(ToolbarAction.SCREENSHOT);
        builder.setCount(R.drawable.ic_screenshot);
        builder.setName(context.getResources().getString(R.string.menu_screnshoot));
        builder.setOrder(5);
        items.add(builder.build());

        builder = new StyleItem.StyleItemBuilder();
        builder.setType(ToolbarAction.BACKGROUND);
        builder.setCount(R.drawable.ic_change_bacground);
        builder.setName(context.getResources().getString(R.string.menu_background));
        builder.setOrder(8);
        items.add(builder.build());

        builder = new StyleItem.StyleItemBuilder();
        builder.setType(ToolbarAction.EDITOR);
        builder.setCount(R.drawable.ic_editor);
        builder.setName(context.getResources().getString(R.string.menu_editor));
        builder.setOrder(3);
        items.add(builder.build());

        builder = new StyleItem.StyleItemBuilder();
        builder.setType(ToolbarAction.THEME);
        builder.setCount(R.drawable.ic_theme);
        builder.setName(context.getResources().getString(R.string.menu_theme));
        builder.setOrder(9);
        items.add(builder.build());
        return items;
    }

    /**
     * Built without the base list, so this screen has no HELP or THEME action. Items are added
     * already in order-value sequence (3, 5, 6, 7, 8), so the sort leaves them unchanged.
     */
    private List<StyleItem> buildHelpItems() {
        List<StyleItem> items = new ArrayList<>();


        StyleItem.StyleItemBuilder builder = new StyleItem.StyleItemBuilder();
        builder.setType(ToolbarAction.EDITOR);
        builder.setCount(R.drawable.ic_editor);
        builder.setName(context.getResources().getString(R.string.menu_editor));
        builder.setOrder(3);
        items.add(builder.build());

        builder = new StyleItem.StyleItemBuilder();
        builder.setType(ToolbarAction.SCREENSHOT);
        builder.setCount(R.drawable.ic_screenshot);
        builder.setName(context.getResources().getString(R.string.menu_screnshoot));
        builder.setOrder(5);
        items.add(builder.build());

        builder = new StyleItem.StyleItemBuilder();
        builder.setType(ToolbarAction.BACKGROUND);
        builder.setCount(R.drawable.ic_change_bacground);
        builder.setName(context.getResources().getString(R.string.menu_background));
        // BACKGROUND is 6 here rather than the base list's 8, putting it before UNDO and REDO on
        // this screen only.
        builder.setOrder(6);
        items.add(builder.build());

        builder = new StyleItem.StyleItemBuilder();
        builder.setType(ToolbarAction.UNDO);
        builder.setCount(R.drawable.ic_undo);
        builder.setName(context.getResources().getString(R.string.menu_undo));
        builder.setOrder(7);
        items.add(builder.build());

        builder = new StyleItem.StyleItemBuilder();
        builder.setType(ToolbarAction.REDO);
        builder.setCount(R.drawable.ic_redo);
        builder.setName(context.getResources().getString(R.string.menu_redo));
        builder.setOrder(8);
        items.add(builder.build());


        // Collections.sort is stable, so equal order values would keep insertion order; none are
        // equal in this list.
        Collections.sort(items, (t0, t1) -> Integer.compare(t0.getOrder(), t1.getOrder()));
        return items;
    }

    /**
     * Adds UNDO 6 and REDO 7 between SCREENSHOT 5 and BACKGROUND 8, giving HELP, EDITOR,
     * SCREENSHOT, UNDO, REDO, BACKGROUND, THEME.
     */
    private List<StyleItem> buildReadyItems() {
        List<StyleItem> items = buildBaseItems();


        StyleItem.StyleItemBuilder builder = new StyleItem.StyleItemBuilder();
        builder.setType(ToolbarAction.UNDO);
        builder.setCount(R.drawable.ic_undo);
        builder.setName(context.getResources().getString(R.string.menu_undo));
        builder.setOrder(6);
        items.add(builder.build());

        builder = new StyleItem.StyleItemBuilder();
        builder.setType(ToolbarAction.REDO);
        builder.setCount(R.drawable.ic_redo);
        builder.setName(context.getResources().getString(R.string.menu_redo));
        builder.setOrder(7);
        items.add(builder.build());


        // Without this sort the list would stay HELP, SCREENSHOT, BACKGROUND, EDITOR, THEME, UNDO,
        // REDO.
        Collections.sort(items, (t0, t1) -> Integer.compare(t0.getOrder(), t1.getOrder()));
        return items;
    }

    /**
     * Adds PAINT 4, UNDO 6, REDO 7 and RESET 10, giving nine items: HELP, EDITOR, PAINT,
     * SCREENSHOT, UNDO, REDO, BACKGROUND, THEME, RESET.
     */
    private List<StyleItem> buildSelectItems() {
        List<StyleItem> items = buildBaseItems();


        StyleItem.StyleItemBuilder builder = new StyleItem.StyleItemBuilder();
        builder.setType(ToolbarAction.PAINT);
        builder.setCount(R.drawable.ic_paint);
        builder.setName(context.getResources().getString(R.string.menu_paint));
        builder.setOrder(4);
        items.add(builder.build());

        builder = new StyleItem.StyleItemBuilder();
        builder.setType(ToolbarAction.UNDO);
        builder.setCount(R.drawable.ic_undo);
        builder.setName(context.getResources().getString(R.string.menu_undo));
        builder.setOrder(6);
        items.add(builder.build());

        builder = new StyleItem.StyleItemBuilder();
        builder.setType(ToolbarAction.REDO);
        builder.setCount(R.drawable.ic_redo);
        builder.setName(context.getResources().getString(R.string.menu_redo));
        builder.setOrder(7);
        items.add(builder.build());


        builder = new StyleItem.StyleItemBuilder();
        builder.setType(ToolbarAction.RESET);
        builder.setCount(R.drawable.ic_reset);
        builder.setName(context.getResources().getString(R.string.menu_reset));
        // 10 is above every base value, so RESET sorts last.
        builder.setOrder(10);
        items.add(builder.build());


        Collections.sort(items, (t0, t1) -> Integer.compare(t0.getOrder(), t1.getOrder()));
        return items;
    }

    /**
     * Same as the select menu without UNDO and REDO: HELP, EDITOR, PAINT, SCREENSHOT, BACKGROUND,
     * THEME, RESET.
     */
    private List<StyleItem> buildWardrobeItems() {
        List<StyleItem> items = buildBaseItems();


        StyleItem.StyleItemBuilder builder = new StyleItem.StyleItemBuilder();
        builder.setType(ToolbarAction.PAINT);
        builder.setCount(R.drawable.ic_paint);
        builder.setName(context.getResources().getString(R.string.menu_paint));
        builder.setOrder(4);
        items.add(builder.build());

        builder = new StyleItem.StyleItemBuilder();
        builder.setType(ToolbarAction.RESET);
        builder.setCount(R.drawable.ic_reset);
        builder.setName(context.getResources().getString(R.string.menu_reset));
        builder.setOrder(10);
        items.add(builder.build());

        Collections.sort(items, (t0, t1) -> Integer.compare(t0.getOrder(), t1.getOrder()));
        return items;
    }

    /**
     * Each case returns a newly built ArrayList, so callers may change it without affecting later
     * calls. A null screen makes the switch throw NullPointerException.
     */
    public List<StyleItem> getMenuItems(MenuScreen screen) {
        switch (screen) {
            case SELECTSTYLE:
                return buildSelectItems();
            case WARDROBESTYLE:
                return buildWardrobeItems();

            case READYSTYLE:
                return buildReadyItems();
            case HELP:
                return buildHelpItems();

            default:
                return buildBaseItems();
        }
    }


    /**
     * A constant added here without a case in getMenuItems falls to the default branch and gets
     * the unsorted base list.
     */
    public enum MenuScreen {
        SELECTSTYLE,
        WARDROBESTYLE,
        READYSTYLE,
        HELP
    }

}
