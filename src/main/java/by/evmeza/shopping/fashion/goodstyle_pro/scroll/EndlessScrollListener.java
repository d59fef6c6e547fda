/*
 * Asks subclasses for more data as a linear list nears its end; the subclass keeps the paging
 * state and reports it through isLastPage and isLoading. On each scroll event it first calls
 * loadNextPage when the last item is on screen. It then calls onLoadMore once the visible range
 * comes within about five items of the total.
 */
package by.evmeza.shopping.fashion.goodstyle_pro.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) { this.layoutManager = layoutManager; }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int currentVisibleItemCount = layoutManager.getChildCount();
        int currentTotalItemCount = layoutManager.getItemCount();
        int currentLastItem = layoutManager.findLastVisibleItemPosition();
        int finalItemPosition = firstVisibleItemPosition + currentVisibleItemCount;
        if(finalItemPosition == currentTotalItemCount && !isLoading()) {
            loadNextPage();
        } else if (isLoading()) hideLoading();
        // start loading a few items before the real end of the list
        if(currentTotalItemCount - 5 > 0 && currentLastItem - 5 > 0){
            currentTotalItemCount = currentTotalItemCount - 5;
            currentLastItem = currentLastItem - 5;
        }
        // Example: 20 items, first visible 12, 4 children and last visible 15 give an end of 16.
        // The totals shift to 15 and 10, and since 16 >= 15 this fires onLoadMore unless loading
        // or on the last page.
        if(!isLastPage() && !isLoading() && finalItemPosition >= currentTotalItemCount && currentVisibleItemCount >= 0 && currentTotalItemCount >= currentLastItem)
            onLoadMore();

    }

    protected abstract void onLoadMore();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract void hideLoading();

    public abstract void loadNextPage();
}
