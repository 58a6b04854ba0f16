/*
 * Shows the detail screen for one sentence: a header with icon, name, short description and about
 * text, plus a sub-sentence list that is loaded only for certain sentence ids. setupViews reads
 * the Sentence from the intent, stores it on the presenter and, for the listed ids, subscribes a
 * SubSentenceObserver to the sub-sentence data from DataProvider. The SubSentenceView callbacks
 * (showLoading, showSentences, showError) switch between the progress view, the list and a retry
 * view. The Start button and a list selection both open QuestionsActivity and close this screen.
 * The options menu offers a plain-text share and hides the video action when the sentence has no
 * video key.
 */
package com.tallevan.grammarpractice.feature.detail_sentence

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import app.data.local.DataProvider
import app.data.local.Sentence
import app.data.local.SubSentenceEntity
import app.decoration.BasePresenter
import app.decoration.BaseToolbarActivity
import app.decoration.InsetDividerDecoration
import com.tallevan.grammarpractice.feature.questions.QuestionsActivity
import app.subsentence.detail.SubSentenceAdapter
import app.subsentence.detail.SubSentenceObserver
import app.subsentence.detail.SubSentencePresenter
import app.subsentence.detail.SubSentenceView
import com.tallevan.grammarpractice.ui.util.NestedScrollObserver
import app.util.DescFormatter
import com.tallevan.grammarpratice.R
import kotlin.jvm.internal.Ref

class DetailSentenceActivity : BaseToolbarActivity<SubSentencePresenter>(), SubSentenceView {
    /**
     * Menu item for the video action, taken from the inflated menu so hideVideoAction can hide it.
     */
    private lateinit var acViewVideo: MenuItem
    /**
     * Created in setupViews, so showSentences throws if it runs before setupViews has.
     */
    private lateinit var mAdapter: SubSentenceAdapter

    /**
     * The empty-state callbacks do nothing; choosing a sentence goes through openQuestions, which
     * starts the questions screen and finishes this one.
     */
    private val adapterListener = object : SubSentenceAdapter.SubSentenceListener {
        override fun onEmpty() {
        }

        override fun onNotEmpty() {
        }

        override fun onSentenceSelected(sentence: Sentence) {
            openQuestions(sentence)
        }
    }

    override fun getAdContainer(): ViewGroup
        = findViewById<RelativeLayout>(R.id.ad_container)

    override fun getToolbar(): Toolbar
        = findViewById<MaterialToolbar>(R.id.toolbar)

    override fun getSeasonId(): Int {
        return 1
    }

    /**
     * Shows the load-error view inside the sub-topics container, inflating it from the stub the
     * first time, and makes it a retry button.
     */
    override fun showError() {
        val rootSubTopics: FrameLayout = findViewById(R.id.container_root_subTopics)

        val viewStub: ViewStub? = findViewById(R.id.view_stub)

        // A ViewStub can be inflated only once and leaves the hierarchy afterwards, so later
        // errors reuse the view that is already inflated and just make it visible again.
        val viewError: View? = rootSubTopics.findViewById(R.id.stub_load_data)
        if (viewError != null) {
            viewError.visibility = View.VISIBLE
        } else if (viewStub != null) {
            viewStub.inflate()
        }

        // Looked up again after either branch so one code path covers both the reused view and the
        // freshly inflated one.
        val retryView: View = findViewById(R.id.stub_load_data)
        // A retry shows the progress view, asks the presenter to load again and hides the error
        // view until another error brings it back.
        retryView.setOnClickListener {
            showLoading(true)
            presenter.loadSubSentences()
            retryView.visibility = View.GONE
        }
    }

    override fun showSentences(subSentenceList: List<SubSentenceEntity>) {
        mAdapter.setModels(subSentenceList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_sentence)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.detail_sentence_menu, menu)
        // Must be assigned before hideVideoAction runs, since hideVideoAction reads this lateinit item
        // and throws if it is unset.
        acViewVideo = menu.findItem(R.id.ac_start_video)
        // presenter.sentence is assigned in setupViews from the intent extra.
        val subSentencePresenter = presenter
        // Without a video the video action is hidden
        if (subSentencePresenter.sentence.videoKey.isEmpty()) {
            subSentencePresenter.view?.hideVideoAction()
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Shares the fixed app text from string resources, not anything about the current
            // sentence, through a system chooser.
            R.id.ac_share -> {
                val title = getString(R.string.str_share_app_title)
                val content = getString(R.string.str_share_app)
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TEXT, content)
                intent.type = "text/plain"
                startActivity(Intent.createChooser(intent, title))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun createPresenter(): SubSentencePresenter {
        return SubSentencePresenter(this)
    }

    override fun setupViews() {
        // A missing or non-Sentence extra fails this cast, so the caller must always put one
        // under this key.
        val sentence = intent.getParcelableExtra<Parcelable>("extra_data") as Sentence

        val nestedScrollView: NestedScrollView = findViewById(R.id.nested_scroll_view)
        NestedScrollObserver(nestedScrollView, object : NestedScrollObserver.Listener {
            override fun onScrollChanged(isScrolled: Boolean) {

            }
        })

        // The adapter gets the id of the sentence shown on this screen.
        mAdapter = SubSentenceAdapter(adapterListener, sentence.sentenceId)
        val recyclerView: RecyclerView = findViewById(R.id.recycle_view)

        val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        // The adapter's content changes do not resize the RecyclerView, so it can skip a full
        // relayout when items change.
        recyclerView.setHasFixedSize(true)
        // With nested scrolling off, the surrounding NestedScrollView scrolls the list together
        // with the header.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addItemDecoration(
                InsetDividerDecoration(view = recyclerView))

        recyclerView.adapter = mAdapter

        val button: MaterialButton = findViewById(R.id.btn_start)
        button.setOnClickListener {
            val subSentencePresenter = presenter
            // Reads presenter.sentence when clicked, not the intent value captured here.
            subSentencePresenter.view?.openQuestions(subSentencePresenter.sentence)
        }

        val subSentencePresenter = presenter
        // Set before showSentence and before any click, since both read it.
        subSentencePresenter.sentence = sentence
        subSentencePresenter.view?.showSentence(sentence)
        val sentenceId = subSentencePresenter.sentence.sentenceId
        // Only these sentences load their sub-sentences from the database
        if (sentenceId == 22 || sentenceId == 26 || sentenceId in 40..45 || sentenceId == 46 || sentenceId == 48) {
            // For example, id 43 falls in 40..45 and loads its sub-sentences, while id 47 matches
            // no case, so no loading state is shown and the list stays empty.
            subSentencePresenter.view?.showLoading(true)
            // A mutable holder that starts as an empty list and is passed to SubSentenceObserver
            // together with the presenter.
            val subSentences = Ref.ObjectRef<ArrayList<SubSentenceEntity>>()
            subSentences.element = ArrayList()
            val subSentenceData = DataProvider.INSTANCE.subSentenceData
            // Subscribes through the presenter, using the id stored on the presenter, which equals
            // the intent sentence set just above.
            subSentencePresenter.subscribeFlowable(
                    subSentenceData.getSubSentences(subSentencePresenter.sentence.sentenceId).toObservable(),
                    SubSentenceObserver(subSentencePresenter, subSentences))
        }
    }

    override fun openQuestions(sentence: Sentence) {
        // Finishing here means Back from the questions screen does not return to this detail
        // screen.
        startActivity(QuestionsActivity.createIntent(this, sentence))
        finish()
    }

    override fun showSentence(sentence: Sentence) {
        // Clears the toolbar title so the sentence name appears only in the header views below.
        supportActionBar?.title = ""

        val icon: ImageView = findViewById(R.id.iv_sentence_icon)
        icon.setImageResource(sentence.iconResId)

        val nameSentence: TextView = findViewById(R.id.tv_sentence_name)
        nameSentence.text = sentence.name

        val descSentence: TextView = findViewById(R.id.tv_sort_desc)
        descSentence.text = DescFormatter.format(sentence.desc)

        val about: TextView = findViewById(R.id.tv_about)
        // The about text is parsed as HTML, using the flag-taking overload on API 24 and later,
        // then turned into a plain String, which drops all styling spans.
        about.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(sentence.about, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(sentence.about)
        }.toString()
    }

    override fun showLoading(isLoading: Boolean) {
        // Loading makes the sub-topics root visible and shows progress over a content container
        // that is INVISIBLE, so it keeps its layout space.
        if (isLoading) {
            val rootSubTopics: FrameLayout = findViewById(R.id.container_root_subTopics)
            rootSubTopics.visibility = View.VISIBLE

            val rootContainerSubTopics: RelativeLayout = findViewById(R.id.container_subTopics)
            rootContainerSubTopics.visibility = View.INVISIBLE

            val progressViewSubTopics: View = findViewById(R.id.progress_view)
            progressViewSubTopics.visibility = View.VISIBLE
        } else {
            // Finishing a load hides the progress view and shows the content container; the root
            // and any error view keep their visibility.
            val progressViewSubTopics: View = findViewById(R.id.progress_view)
            progressViewSubTopics.visibility = View.GONE

            val rootContainerSubTopics: RelativeLayout = findViewById(R.id.container_subTopics)
            rootContainerSubTopics.visibility = View.VISIBLE
        }
    }

    override fun hideVideoAction() {
        acViewVideo.isVisible = false
    }
}
