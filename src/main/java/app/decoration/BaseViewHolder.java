/*
 * ViewHolder base that passes the item view to RecyclerView and applies Kotlin's null check to it.
 */
package app.decoration;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            throw null;
        }
    }
}
