/*
 * RecyclerView adapter base that holds its item list and reports to an empty-state listener when
 * the list becomes empty and when it fills again. setModels is the entry point for new data;
 * subclasses supply the listener and view holders and can build item views with inflate.
 */
package app.decoration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.BaseModel;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseEmptyStateAdapter<M extends BaseModel> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<M> models = new ArrayList<>();

    /**
     * This is true after onEmpty has been sent and before onNotEmpty answers it, so onNotEmpty
     * fires only on an empty-to-filled change.
     */
    public boolean emptyNotified = false;

    public BaseEmptyStateAdapter() {
        new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public final void setModels(List<M> newModels) {
        if (newModels == null) {
            Intrinsics.checkParameterIsNotNull(newModels, "newModels");
            throw null;
        }
        models = newModels;
        notifyDataSetChanged();
        // onEmpty is sent for every empty list, even when the previous one was empty too. An empty
        // list followed by one with three items gives onEmpty, then onNotEmpty.
        if (models.isEmpty()) {
            getEmptyStateListener().onEmpty();
            emptyNotified = true;
        }
        if (emptyNotified && !models.isEmpty()) {
            getEmptyStateListener().onNotEmpty();
            emptyNotified = false;
        }
    }

    public abstract EmptyStateListener getEmptyStateListener();

    public final View inflate(int layoutId, ViewGroup parent) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches item views itself; passing the
        // parent still applies its layout params.
        View view = inflater.inflate(layoutId, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…(layoutId, parent, false)");
        return view;
    }

    public interface EmptyStateListener {
        void onEmpty();

        void onNotEmpty();
    }
}
