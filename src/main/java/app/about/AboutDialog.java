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

import com.google.android.material.button.MaterialButton;
import com.tallevan.grammarpratice.R;

import java.util.HashMap;

import app.IdRes;
import k.m.c.f_2;

/**
 * About screen shown as a dialog. Views are found through viewCache, which u() empties.
 */
public final class AboutDialog extends f.l.d.c {

    public HashMap viewCache;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            f_2.a("inflater");
            throw null;
        }

        return inflater.inflate(R.layout.about_dialog, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        if (view == null) {
            f_2.a("view");
            throw null;
        }

        ((MaterialButton) _$_findCachedViewById(IdRes.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AboutDialog.this.a(false, false);
            }
        });
        TextView versionView = (TextView) _$_findCachedViewById(IdRes.tv_version);
        f_2.a(versionView, "tv_version");
        // The fixed string "1.0" is filled into the str_version format.
        versionView.setText(n().getString(R.string.str_version, new Object[] {"1.0"}));
        TextView aboutView = (TextView) _$_findCachedViewById(IdRes.tv_about);
        f_2.a(aboutView, "tv_about");
        // LinkMovementMethod makes links inside the about text respond to taps.
        aboutView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public Dialog f(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(z(), b0);
        f_2.a(dialog, "super.onCreateDialog(savedInstanceState)");
        // Window.FEATURE_NO_TITLE; requestWindowFeature must run before the dialog's content is
        // set.
        dialog.requestWindowFeature(1);
        return dialog;
    }

    @Override
    public void w() {
        F = true;
        Dialog dialog = this.g0;
        if (dialog == null) {
            f_2.a();
            throw null;
        }
        f_2.a(dialog, "dialog!!");
        Window window = dialog.getWindow();
        if (window == null) {
            f_2.a();
            throw null;
        }
        f_2.a(window, "dialog!!.window!!");
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Height is a fixed pixel size taken from popup_height.
        attributes.height = this.n().getDimensionPixelSize(R.dimen.popup_height);
        // Full width
        attributes.width = -1;
        Dialog dialog2 = this.g0;
        if (dialog2 == null) {
            f_2.a();
            throw null;
        }
        f_2.a(dialog2, "dialog!!");
        Window window2 = dialog2.getWindow();
        if (window2 == null) {
            f_2.a();
            throw null;
        }
        f_2.a(window2, "dialog!!.window!!");
        // Changes made to the object from getAttributes apply only once passed back through
        // setAttributes.
        window2.setAttributes(attributes);
    }

    @Override
    public void u() {
        super.u();
        HashMap cache = this.viewCache;
        // After the cache is emptied, later lookups search the current root H again instead of
        // returning views found before.
        if (cache != null) cache.clear();
    }

    /**
     * Finds each id once and caches it. Returns null while H is null and caches nothing then. A
     * null result is stored but reads back as null, so a missing id is searched again on every
     * call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) this.viewCache = new HashMap();

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.H;
            if (root == null) return null;

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
