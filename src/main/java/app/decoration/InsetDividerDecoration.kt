/*
 * Separates RecyclerView rows with the divider drawable. getItemOffsets reserves the drawable's
 * height above every row but the first, and onDraw paints the drawable into that gap below each
 * visible child except the last, inset by the child's horizontal padding when insetByPadding is
 * set.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tallevan.grammarpratice.R

class InsetDividerDecoration(
        private val insetByPadding: Boolean = true,
        private val view: View
) :
        RecyclerView.ItemDecoration() {

    private val divider = ContextCompat.getDrawable(view.context, R.drawable.divider) as Drawable

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        // Clears the rect first so the first row, which returns early, gets no offset at all.
        outRect.set(0, 0, 0, 0)

        val position = parent.getChildAdapterPosition(view)
        if (position == 0) return
        outRect.top = divider.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        (0 until parent.childCount).forEach { index ->
            // ignore last item
            if (index == parent.childCount - 1) return
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams

            val top = child.bottom + params.bottomMargin
            val bottom = divider.intrinsicHeight + top
            // With insetByPadding, e.g. parent width 1080 and child padding 48 on each side, the
            // divider spans 48 to 1032; otherwise it spans the full 0 to 1080.
            val start = if (insetByPadding) child.paddingLeft else 0
            val end =
                if (insetByPadding) parent.width - child.paddingRight else parent.width

            divider.setBounds(start, top, end, bottom)
            divider.draw(canvas)
        }
    }
}
