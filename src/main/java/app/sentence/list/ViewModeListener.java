/*
 * Click handler for the layout toggle. It reads the adapter's current span count and asks the
 * adapter listener to switch to the other layout type. It then rebinds every item and sets the
 * toggle icon from the holder's grid manager span count.
 */
package app.sentence.list;

import android.view.View;
import android.widget.ImageView;

import com.tallevan.grammarpratice.R;

public final class ViewModeListener implements View.OnClickListener {
    public final View view;
    public final SentenceListViewHolder holder;

    @Override
    public final void onClick(View clicked) {
        SentenceListAdapter sentenceAdapter = this.holder.adapter;
        SentenceListAdapter.SentenceListener listener = sentenceAdapter.listener;
        // The span count is compared with the layout types' viewType values, so those values also
        // serve as span counts.
        int viewType = sentenceAdapter.layoutManager.getSpanCount();
        int gridType = SentenceListAdapter.LayoutType.GRID.viewType;
        // Toggle between the grid and the list layout
        listener.onViewTypeChanged(viewType == gridType ? SentenceListAdapter.LayoutType.LIST.viewType : gridType);
        int itemCount = sentenceAdapter.getItemCount();
        // Rebinds all rows so they are drawn again for the new layout.
        sentenceAdapter.notifyItemRangeChanged(0, itemCount);
        ImageView toggleIcon = (ImageView) view.findViewById(R.id.iv_view_list_grid);
        // Read after the listener call, so the icon follows the span count as the listener left
        // it. A grid shows the list icon, which offers the switch back.
        int holderViewType = this.holder.gridLayoutManager.getSpanCount();
        toggleIcon.setImageResource(
                holderViewType == SentenceListAdapter.LayoutType.GRID.viewType ? R.drawable.ic_view_list : R.drawable.ic_view_grid
        );
    }

    public ViewModeListener(View frame, SentenceListViewHolder sentenceListViewHolder) {
        this.view = frame;
        this.holder = sentenceListViewHolder;
    }
}
