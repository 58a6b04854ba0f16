package app.about;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tallevan.grammarpratice.R;

import java.util.HashMap;

import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * About screen shown as a dialog. Views are found through viewCache, which onDestroyView() empties.
 */
public final class AboutDialog extends DialogFragment {

    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkParameterIsNotNull(inflater, "inflater");
            throw null;
        }

        return inflater.inflate(R.layout.about_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            throw null;
        }

        findCachedViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AboutDialog.this.dismiss();
            }
        });
        TextView versionView = (TextView) findCachedViewById(R.id.tv_version);
        Intrinsics.checkExpressionValueIsNotNull(versionView, "tv_version");
        // The fixed string "1.0" is filled into the str_version format.
        versionView.setText(getResources().getString(R.string.str_version, new Object[] {"1.0"}));
        TextView aboutView = (TextView) findCachedViewById(R.id.tv_about);
        Intrinsics.checkExpressionValueIsNotNull(aboutView, "tv_about");
        // LinkMovementMethod makes links inside the about text respond to taps.
        aboutView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), getTheme());
        Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(savedInstanceState)");
        // requestWindowFeature must run before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog!!");
        Window window = dialog.getWindow();
        if (window == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(window, "dialog!!.window!!");
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Height is a fixed pixel size taken from popup_height.
        attributes.height = this.getResources().getDimensionPixelSize(R.dimen.popup_height);
        // Full width
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog = this.getDialog();
        if (dialog == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog!!");
        window = dialog.getWindow();
        if (window == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(window, "dialog!!.window!!");
        // Changes made to the object from getAttributes apply only once passed back through
        // setAttributes.
        window.setAttributes(attributes);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        // After the cache is emptied, later lookups search the current root view again instead of
        // returning views found before.
        if (cache != null) cache.clear();
    }

    /**
     * Finds each id once and caches it. Returns null while getView() is null and caches nothing then. A
     * null result is stored but reads back as null, so a missing id is searched again on every
     * call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) this.viewCache = new HashMap();

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) return null;

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
