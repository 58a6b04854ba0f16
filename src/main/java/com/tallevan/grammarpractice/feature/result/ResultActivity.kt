/*
 * Shows the outcome of a practice run: the answered questions and the sentence come in through the
 * intent, and the score is the percentage answered correctly. setupViews hands the questions, the
 * incorrect ones and the sentence to ResultsPresenter, then subscribes to the stored high score
 * (with the new score) and to the next-sentence data from DataProvider. The ResultsView callbacks
 * fill the score panel and its hint, post the questions into a horizontal snapping recap list and
 * reveal a next-sentence card. Tapping that card starts QuestionsActivity for the next sentence
 * and closes this screen.
 */
package com.tallevan.grammarpractice.feature.result

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.devzone.fillprogresslayout.FillProgressLayout
import app.model.QuestionModel
import app.model.ResultModel
import app.data.local.DataProvider
import app.data.local.NextSentencesEntity
import app.data.local.Sentence
import app.decoration.BaseListAdapter
import app.decoration.BasePresenter
import app.decoration.BaseToolbarActivity
import app.decoration.FirstItemPaddingDecoration
import com.tallevan.grammarpractice.feature.questions.QuestionsActivity
import app.results.presenter.LoadHighScoreObserver
import app.results.presenter.LoadUserObserver
import app.results.presenter.RecapAdapter
import app.results.presenter.ResultsPresenter
import app.results.presenter.ResultsView
import app.util.DescFormatter
import com.tallevan.grammarpratice.R
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import kotlin.jvm.internal.Ref

class ResultActivity : BaseToolbarActivity<ResultsPresenter>(), ResultsView {
    /**
     * Empty-state listener for the recap adapter; it takes no action when the list is empty.
     */
    private class AdapterListener : BaseListAdapter.EmptyStateListener {
        override fun onEmpty() {

        }
    }

    /**
     * Created in setupViews; showResults posts setModels on it, so it must exist by the time that
     * posted task runs.
     */
    private lateinit var adapter: RecapAdapter
    private val adapterListener: BaseListAdapter.EmptyStateListener = AdapterListener()

    override fun getSeasonId(): Int {
        return 2
    }

    override fun getToolbar(): Toolbar
        = findViewById(R.id.toolbar)

    /**
     * Fills and shows the next-sentence card from the stored row and makes the card a shortcut
     * into its questions.
     */
    override fun showNextSentence(nextSentence: NextSentencesEntity) {
        val name: TextView = findViewById(R.id.tv_name)
        name.text = nextSentence.name

        val descSentence: TextView = findViewById(R.id.tv_sort_desc)
        descSentence.text = DescFormatter.format(nextSentence.desc)

        val nextSentenceContainer: View = findViewById(R.id.container_next_sentence)
        nextSentenceContainer.visibility = View.VISIBLE

        // The new Sentence takes its id, name, description and sub-sentence id from the row; the
        // other fields get fixed values. The screen then finishes, so Back does not return to the
        // results.
        findViewById<View>(R.id.container_next_sentence).setOnClickListener {
            // Builds a Sentence from the stored next-sentence row, carrying its sub-sentence id.
            startActivity(QuestionsActivity.createIntent(this, Sentence(
                    nextSentence.sentencesId,
                    nextSentence.name,
                    nextSentence.desc,
                    "", "", nextSentence.subSentenceId, 0, false
            )))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)
    }

    override fun isExitDialogEnabled(): Boolean {
        return false
    }

    override fun createPresenter(): ResultsPresenter {
        return ResultsPresenter(this)
    }

    override fun setupViews() {
        // Both extras are cast without a check, so launching this screen without either one throws
        // here.
        val questions = intent.getParcelableArrayListExtra<QuestionModel>("extra_data_list") as ArrayList<QuestionModel>
        val sentence = intent.getParcelableExtra<Parcelable>("extra_data") as Sentence

        val recyclerView: RecyclerView = findViewById(R.id.recycle_view)

        val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = true


        // This horizontal manager replaces the vertical one set just above, so the recap list
        // scrolls sideways, with extra padding only on the first item.
        findViewById<RecyclerView>(R.id.recycle_view).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycle_view).addItemDecoration(FirstItemPaddingDecoration())
        // Snaps the list so that one item settles in the center after each fling.
        GravitySnapHelper(Gravity.CENTER).attachToRecyclerView(findViewById<RecyclerView>(R.id.recycle_view))

        adapter = RecapAdapter(adapterListener)
        findViewById<RecyclerView>(R.id.recycle_view).adapter = adapter

        supportActionBar?.title = getString(R.string.str_practice_result)
        supportActionBar?.subtitle = sentence.name
        // Turns off the toolbar's up arrow on the results screen.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        val resultsPresenter = presenter
        val allQuestions = questions.toList()
        resultsPresenter.questions = allQuestions
        resultsPresenter.sentence = sentence
        // results keeps only the incorrectly answered questions, so the score uses correct over
        // total with integer division: 10 questions with 3 wrong give 700 / 10 = 70, and 9 with 2
        // wrong give 700 / 9 = 77.
        resultsPresenter.results = allQuestions.filter { !it.isCorrect() }.toList()
        // Percentage of correctly answered questions
        val score = (resultsPresenter.questions.size - resultsPresenter.results.size) * 100 /
                resultsPresenter.questions.size

        val highScoreDataSource = DataProvider.INSTANCE.highScoresData
        val currentSentence = resultsPresenter.sentence
        // The high-score lookup uses both the sentence id and the sub-sentence id, and the
        // observer is handed the score just computed.
        resultsPresenter.subscribeFlowable(
                highScoreDataSource.getHighScore(currentSentence.sentenceId, currentSentence.subSentenceId).toObservable(),
                LoadHighScoreObserver(resultsPresenter, score))

        // A holder that starts as an empty NextSentencesEntity and is passed to LoadUserObserver
        // with the presenter.
        val nextSentence = Ref.ObjectRef<NextSentencesEntity>()
        nextSentence.element = NextSentencesEntity()
        resultsPresenter.subscribeFlowable(
                DataProvider.INSTANCE.nextSentencesData.getNextSentences().toObservable(),
                LoadUserObserver(resultsPresenter, nextSentence))
    }

    override fun showResults(questions: List<QuestionModel>) {
        // The update is queued on the RecyclerView's handler, so it runs on the main thread after
        // the work already pending there.
        findViewById<RecyclerView>(R.id.recycle_view).post { adapter.setModels(questions) }
    }

    override fun showScore(result: ResultModel) {
        val fill: FillProgressLayout = findViewById(R.id.progress_layout)
        // The fill layout shows the score percentage as its progress.
        fill.setProgress(result.score)

        val tvScore: TextView = findViewById(R.id.tv_score)
        val scoreText: String = getString(R.string.str_score, result.score)
        // The score string resource is parsed as HTML and then reduced to a plain String, so any
        // markup affects only parsing and leaves no styling.
        tvScore.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(scoreText, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(scoreText)
        }.toString()

        val correctCount: TextView = findViewById(R.id.tv_correct_count)
        correctCount.text = getString(R.string.str_correct, result.correctCount)

        val incorrectCount: TextView = findViewById(R.id.tv_incorrect_count)
        incorrectCount.text = getString(R.string.str_incorrect, result.incorrectCount)

        val hint: TextView = findViewById(R.id.tv_hint)
        hint.text = getString(
                when {
                    // Branches are tried in order and the first range that contains the score
                    // wins: 50 gives poor, 65 gives fair, 75 gives good, 85 gives very good, and
                    // 95 gives expert.
                    result.score in 0..50 -> R.string.poor_suggestion
                    result.score in 50..69 -> R.string.fair_suggestion
                    result.score in 60..79 -> R.string.good_suggestion
                    result.score in 79..89 -> R.string.very_good_suggestion
                    else -> R.string.expert_suggestion
                })
    }

    override fun showHighScore() {
        // Both toasts show literal text rather than string resources.
        Toast.makeText(this, "HIGH SCORE", Toast.LENGTH_LONG).show()
    }

    override fun showNewScore() {
        Toast.makeText(this, "NEW SCORE", Toast.LENGTH_LONG).show()
    }
}
