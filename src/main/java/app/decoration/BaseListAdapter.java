/*
 * RecyclerView adapter base that stores its item list and tells an empty-state listener each time
 * it is given an empty list. There is no matching call when items return. Subclasses supply the
 * listener and view holders and may build item views with inflate.
 */
package app.decoration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListAdapter<M> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<M> models = new ArrayList<>();

    @Override
    public int getItemCount() {
        return models.size();
    }

    public final void setModels(List<M> newModels) {
        if (newModels == null) {
            Intrinsics.checkParameterIsNotNull(newModels, "newModels");
            throw null;
        }
        // The list is stored as given, not copied, and every call rebinds all rows through
        // notifyDataSetChanged.
        models = newModels;
        notifyDataSetChanged();
        if (models.isEmpty()) {
            getEmptyStateListener().onEmpty();
        }
    }

    public abstract EmptyStateListener getEmptyStateListener();

    public final View inflate(int layoutId, ViewGroup parent) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layoutId, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…(layoutId, parent, false)");
        return view;
    }

    public interface EmptyStateListener {
        void onEmpty();
    }
}
