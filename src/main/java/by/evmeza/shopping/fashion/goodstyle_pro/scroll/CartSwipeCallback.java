/*
 * Sets up RecyclerView item touch handling in which a swipe passes the swiped row's adapter
 * position to a SwipeListener given at construction. getMovementFlags picks directions from the
 * layout manager type: grid lists can only be dragged, while other lists can also be swiped
 * sideways. Long-press drag is off, so a drag starts only through an explicit startDrag on the
 * helper. onChildDraw paints a transparent strip over the area a swipe uncovers, then lets the
 * default drawing move the row.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.scroll;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CartSwipeCallback extends ItemTouchHelper.Callback {
    private final SwipeListener listener;

    /**
     * Receives the position from onSwiped. It can be RecyclerView.NO_POSITION (-1) when the holder
     * no longer has an adapter position.
     */
    public interface SwipeListener {
        void onSwiped(int position);
    }

    public CartSwipeCallback(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                     @NonNull RecyclerView.ViewHolder target) {
        return viewHolder.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView r, @NonNull RecyclerView.ViewHolder d) {
        final int dragFlags;
        final int swipeFlags;
        if (r.getLayoutManager() instanceof GridLayoutManager) {
            // 3|4|8|12 evaluates to 15, the bits of UP, DOWN, LEFT and RIGHT. A swipe value of 0
            // turns swiping off for grids.
            dragFlags = 3 | 4 | 8 | 12;
            swipeFlags = 0;
        } else {
            dragFlags = 3;
            // 48 is START|END (16|32), so linear lists swipe horizontally in either reading
            // direction and drag only vertically.
            swipeFlags = 48;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View itemView = viewHolder.itemView;
            ColorDrawable colorDrawableBackground = new ColorDrawable();
            colorDrawableBackground.setColor(Color.TRANSPARENT);
            int left, top, right;
            // A positive dX means the row moves right, so the strip runs from the row's left edge
            // to left + dX. Otherwise it runs from right + dX (dX is negative) to the right edge.
            if (dX > 0) {
                left = itemView.getLeft();
                top = itemView.getTop();
                right = itemView.getLeft() + (int) dX;
            } else {
                left = itemView.getRight() + (int) dX;
                top = itemView.getTop();
                right = itemView.getRight();
            }
            int bottom = itemView.getBottom();
            colorDrawableBackground.setBounds(left, top, right, bottom);
            colorDrawableBackground.draw(canvas);
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
