/*
 * Spaces RecyclerView items in one of two modes chosen by the mutable gridLayout flag. In grid
 * mode, horizontal margins alternate by position parity, every item gets a bottom gap and nothing
 * is drawn. In list mode, each item after the first is pushed down by the divider height and
 * onDraw paints the divider into that gap.
 */
package app.sentence.list

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tallevan.grammarpratice.R

class GridSpacingDecoration(private val divider: Drawable) :
        RecyclerView.ItemDecoration() {
    var gridLayout: Boolean = true

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {

        val position = parent.getChildLayoutPosition(view)
        val spacing = view.resources.getDimensionPixelSize(R.dimen.medium_margin)
        if (gridLayout) {
            val halfSpacing = spacing / 2
            // Odd positions get a half left and full right margin, even ones the reverse; with
            // spacing 16, position 0 gets 16 and 8 and position 1 gets 8 and 16, so neighbours
            // meet with 8 + 8 = 16 between them.
            val row = position % 2
            if (position != 0 && row != 0) {
                outRect.left = halfSpacing
                outRect.right = spacing
            } else {
                outRect.left = spacing
                outRect.right = halfSpacing
            }

            outRect.bottom = spacing
            outRect.top = 0
        } else {
            // List mode: no gap above the first item; the others leave room for the divider drawn
            // in onDraw().
            if (position == 0) {
                outRect.top = 0
            } else {
                outRect.top = divider.intrinsicHeight
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (gridLayout) return
        (0 until parent.childCount).forEach { index ->
            // ignore last item
            if (index == parent.childCount - 1) return
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // Starts just below the child's bottom margin, filling the gap reserved above the next
            // item.
            val top = child.bottom + params.bottomMargin
            val bottom = divider.intrinsicHeight + top
            val start = parent.left
            val end = parent.right

            divider.setBounds(start, top, end, bottom)
            divider.draw(canvas)
        }
    }
}
