/*
 * Stores the Application statically in onCreate so code without a Context, such as
 * LocalDatabase.build, can fetch the application context.
 */
package com.tallevan.grammarpractice.feature;

import android.app.Application;
import android.content.Context;

public final class App extends Application {
    public static Context context;

    public static final Context getContext() {
        Context current = context;
        return current.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
