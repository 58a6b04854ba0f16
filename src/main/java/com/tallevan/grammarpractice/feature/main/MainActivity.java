/*
 * Main screen: shows a time-of-day greeting, a progress arc and a swipe-to-refresh list of
 * sentences, and acts as the StatsView for a StatsPresenter. The overrides give the base activity
 * its presenter, toolbar, app bar, fading view and ad container. The presenter reports back
 * through setLoading, showItems, showProgress, showError and setAdapter. Tapping a sentence opens
 * QuestionsActivity and its play action opens DetailSentenceActivity, both with request code 1, so
 * returning from either reloads the stats. Views are looked up by id and cached in viewCache.
 */
package com.tallevan.grammarpractice.feature.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.tallevan.grammarpractice.feature.App;
import com.tallevan.grammarpractice.feature.detail_sentence.DetailSentenceActivity;
import com.tallevan.grammarpractice.feature.questions.QuestionsActivity;
import com.tallevan.grammarpratice.R;

import app.decoration.BaseCollapsingActivity;
import app.decoration.BasePresenter;
import app.model.ModelHolder;
import app.data.local.DataProvider;
import app.data.local.ScorePreferences;
import app.data.local.Sentence;
import app.about.AboutDialog;
import app.sentence.list.ListSaver;
import app.sentence.list.SentenceModel;
import app.sentence.list.SentenceMultiAdapter;
import app.sentence.list.StatsPresenter;
import app.sentence.list.StatsView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public final class MainActivity extends BaseCollapsingActivity implements StatsView {
    /**
     * Maps a view id to the view found for it. The map is created on the first lookup.
     */
    public HashMap viewCache;
    public SentenceMultiAdapter adapter;
    /**
     * Both actions start their screen with request code 1, which onActivityResult treats as the
     * cue to refresh. onEmpty does nothing.
     */
    public final SentenceMultiAdapter.MultiAdapterListener sentenceListener = new SentenceMultiAdapter.MultiAdapterListener() {
        @Override
        public void onSentenceClick(Sentence sentence) {
            MainActivity mainActivity = MainActivity.this;
            mainActivity.startActivityForResult(QuestionsActivity.createIntent(mainActivity, sentence), 1);
        }

        @Override
        public void onPlaySentence(Sentence sentence) {
            MainActivity mainActivity = MainActivity.this;
            Intent intent = new Intent(mainActivity, DetailSentenceActivity.class);
            intent.putExtra("extra_data", sentence);
            mainActivity.startActivityForResult(intent, 1);
        }

        @Override
        public void onEmpty() {
        }
    };

    /**
     * Returns the cached view, or calls findViewById and stores the result. A stored null reads as
     * a miss, so an id not yet present in the layout is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View found = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), found);
            return found;
        }
        return view;
    }

    @Override
    public ViewGroup getAdContainer() {
        return (RelativeLayout) findCachedViewById(R.id.ad_container);
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        AppBarLayout appBarLayout = (AppBarLayout) findCachedViewById(R.id.app_bar);
        return appBarLayout;
    }

    @Override
    public View getFadingView() {
        FrameLayout frameLayout = (FrameLayout) findCachedViewById(R.id.container_top);
        return frameLayout;
    }

    @Override
    public Toolbar getToolbar() {
        MaterialToolbar materialToolbar = (MaterialToolbar) findCachedViewById(R.id.toolbar);
        return materialToolbar;
    }

    @Override
    public String getTitleText() {
        String string = getString(R.string.app_name);
        return string;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        StatsPresenter statsPresenter = (StatsPresenter) getPresenter();
        // Only request code 1 triggers a reload. The result code is ignored, so even a cancelled
        // return refreshes the stats.
        if (requestCode == 1) {
            statsPresenter.refresh();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.ac_about) {
            AboutDialog aboutDialog = new AboutDialog();
            // Not cancelable is set on the fragment, and also on its dialog when one already
            // exists. Before show the dialog is normally still null, so only the fragment setting
            // takes effect.
            aboutDialog.setCancelable(false);
            Dialog dialog = aboutDialog.getDialog();
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            aboutDialog.show(getSupportFragmentManager(), aboutDialog.getTag());
            return true;
        }
        if (itemId == R.id.ac_share) {
            String title = getString(R.string.str_share_app_title);
            String content = getString(R.string.str_share_app);
            // Sends the share text as plain text through a chooser titled with
            // str_share_app_title, so the user picks the target app each time.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", content);
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, title));
            return true;
        }
        // Ids other than about, share and rate go to the superclass, and rate falls through to the
        // code below.
        if (itemId != R.id.ac_rate) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Builds the store address for this app's package name and opens it with a VIEW intent.
        Context context = App.getContext();
        StringBuilder sb = new StringBuilder();
        sb.append("https://play.google.com/store/apps/details?id=");
        sb.append(context.getPackageName());
        Intent rateIntent = new Intent("android.intent.action.VIEW");
        rateIntent.setData(Uri.parse(sb.toString()));
        startActivity(rateIntent);
        return true;
    }

    @Override
    public BasePresenter createPresenter() {
        return new StatsPresenter(this);
    }

    @Override
    public void setAdapter(ModelHolder modelHolder) {
        String greeting;
        TextView daysGreetingView = (TextView) findCachedViewById(R.id.tv_days_greeting);
        // HOUR_OF_DAY runs from 0 to 23. Hours 5 to 11 are morning and 12 to 16 afternoon;
        // everything else, e.g. 17 or 3, is evening.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Example: hour 14 is outside 5 to 11 but inside 12 to 16, giving "Good Afternoon". Hour 4
        // is outside both ranges, giving "Good Evening".
        if (5 > hour || 11 < hour) {
            greeting = 12 <= hour && 16 >= hour ? "Good Afternoon" : "Good Evening";
        } else {
            greeting = "Good Morning";
        }
        daysGreetingView.setText(greeting);
        TextView greetingView = (TextView) findCachedViewById(R.id.tv_greeting);
        // The first read of the new-user flag clears it
        ScorePreferences preferences = DataProvider.INSTANCE.getPreferenceData();
        // A missing key counts as a new user. A fresh install therefore sees the welcome text
        // once, and every later call sees the returning text. apply writes the false value in the
        // background.
        boolean isNewUser = preferences.prefs.getBoolean(preferences.newUserKey, true);
        if (isNewUser) {
            preferences.editor.putBoolean(preferences.newUserKey, false).apply();
        }
        greetingView.setText(isNewUser ? "Hi, Glad to know you.." : "Great to see you again!");
    }

    @Override
    public void setupViews() {
        // The adapter is created and attached before the first refresh at the end of this method,
        // so showItems has an adapter to fill.
        this.adapter = new SentenceMultiAdapter(this.sentenceListener);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh_layout);
        // A 500-pixel pull is needed to start a refresh, and the spinner cycles through the three
        // theme colours.
        swipeRefreshLayout.setDistanceToTriggerSync(500);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorPrimaryLight);
        recyclerView.setAdapter(this.adapter);
        ((SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh_layout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                ((SwipeRefreshLayout) MainActivity.this.findCachedViewById(R.id.swipe_refresh_layout)).post(new Runnable() {
                    @Override
                    public final void run() {
                        ((StatsPresenter) MainActivity.this.getPresenter()).refresh();
                    }
                });
            }
        });
        ((StatsPresenter) getPresenter()).refresh();
    }

    @Override
    public void setLoading(boolean flag) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh_layout);
        // The presenter drives the spinner through this method; retrying after an error turns it
        // on directly.
        swipeRefreshLayout.setRefreshing(flag);
    }

    @Override
    public void showError() {
        FrameLayout frameLayout = (FrameLayout) findCachedViewById(R.id.main_container);
        // After inflate() the stub leaves the hierarchy and this lookup returns null. The first
        // error inflates the stub; later errors only make the existing view visible.
        ViewStub viewStub = (ViewStub) findViewById(R.id.main_view_stub);
        View inflatedView = frameLayout.findViewById(R.id.main_stub_load_data);
        if (inflatedView != null) {
            inflatedView.setVisibility(View.VISIBLE);
        } else if (viewStub != null) {
            viewStub.inflate();
        }
        final View loadDataView = findViewById(R.id.main_stub_load_data);
        loadDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) MainActivity.this.findCachedViewById(R.id.swipe_refresh_layout);
                swipeRefreshLayout.setRefreshing(true);
                StatsPresenter statsPresenter = (StatsPresenter) MainActivity.this.getPresenter();
                // Retry resets the presenter's items to a new empty list. It then subscribes to
                // the repository's sentence stream directly, with ListSaver handling the results,
                // instead of calling refresh.
                statsPresenter.items = new ArrayList<>();
                statsPresenter.subscribeFlowable(statsPresenter.repository.getSentences(), new ListSaver(statsPresenter));
                // The retry view hides until the next error shows it again.
                loadDataView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showItems(List<SentenceModel> list) {
        this.adapter.setModels(list);
    }

    @Override
    public void showProgress(int score) {
        ArcProgress arcProgress = (ArcProgress) findCachedViewById(R.id.arc_progress);
        // The score is passed unchanged as the arc's progress value.
        arcProgress.setProgress(score);
        ((ArcProgress) findCachedViewById(R.id.arc_progress)).animate();
    }
}
