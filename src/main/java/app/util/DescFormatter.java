package app.util;

import android.os.Build;
import android.text.Html;

/**
 * Turns a sentence or sub-sentence description from the API, which may carry HTML markup, into the
 * plain text shown in tv_sort_desc.
 */
public final class DescFormatter {

    public static String format(String desc) {
        // The flags form of fromHtml exists only from API 24. toString drops the styling.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(desc)).toString();
    }
}
