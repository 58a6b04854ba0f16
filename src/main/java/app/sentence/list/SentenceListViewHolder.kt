/*
 * Binds a nested RecyclerView of sentences that can switch between grid and list layout. One
 * GridLayoutManager is shared by the RecyclerView and the adapter. When the adapter reports a view
 * type change, the listener updates the span count and the decoration mode together, then
 * invalidates decorations so spacing is recomputed. Selecting a sentence is forwarded to the
 * MultiAdapterListener as a play request.
 */
package app.sentence.list

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.local.Sentence
import app.decoration.BaseViewHolder
import com.tallevan.grammarpratice.R

class SentenceListViewHolder(view: View, listener: SentenceMultiAdapter.MultiAdapterListener) :
    BaseViewHolder<List<Sentence>>(view) {
    /**
     * Starts with the GRID view type number as its span count; view type numbers are used directly
     * as span counts.
     */
    @JvmField val gridLayoutManager =
        GridLayoutManager(view.context, SentenceListAdapter.LayoutType.GRID.viewType)
    private val toggleListener = object : SentenceListAdapter.SentenceListener {
        override fun onSentenceSelected(curSentence: Sentence) {
            listener.onPlaySentence(curSentence)
        }

        override fun onViewTypeChanged(viewType: Int) {
            gridLayoutManager.spanCount = viewType
            // Grid spacing applies only when the new type equals GRID; any other type switches to
            // list dividers.
            decoration.gridLayout = viewType == SentenceListAdapter.LayoutType.GRID.viewType
            view.findViewById<RecyclerView>(R.id.recycle_view).invalidateItemDecorations()
        }

        override fun onEmpty() {
        }

        override fun onNotEmpty() {
        }

    }
    @JvmField val adapter = SentenceListAdapter(toggleListener, gridLayoutManager)
    private val decoration = GridSpacingDecoration(
        ContextCompat.getDrawable(
            view.context,
            R.drawable.divider
        ) as Drawable
    )

    init {
        view.findViewById<RecyclerView>(R.id.recycle_view).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
        view.findViewById<RecyclerView>(R.id.recycle_view).layoutManager = gridLayoutManager
        view.findViewById<RecyclerView>(R.id.recycle_view).addItemDecoration(decoration)
        view.findViewById<RecyclerView>(R.id.recycle_view).adapter = adapter
    }

}
