/*
 * Runs one quiz session for the Sentence passed in the launching intent, showing the presenter's
 * questions one at a time on four answer cards. The presenter owns the question list and the
 * current index. The click handlers here read and change both directly, and this class also
 * implements the QuestionsView callbacks that draw each state. Picking an option writes an updated
 * copy of the question back into the list, marks the result with Lottie animations and reveals the
 * Next and solution buttons, whose visibility then blocks further answers. Next either moves the
 * index forward and redraws, or on the last question starts ResultActivity with the answered list
 * and closes this screen.
 */
package com.tallevan.grammarpractice.feature.questions

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.airbnb.lottie.LottieAnimationView
import com.devzone.fillprogresslayout.FillProgressLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.decoration.BasePresenter
import app.decoration.BaseToolbarActivity
import app.model.QuestionModel
import app.data.local.DataProvider
import app.data.local.DeleteNextSentencesCallable
import app.data.local.NextSentencesDaoImpl
import app.data.local.Sentence
import app.data.local.SubSentenceEntity
import com.tallevan.grammarpractice.feature.App
import com.tallevan.grammarpractice.feature.result.ResultActivity
import com.tallevan.grammarpratice.R
import io.reactivex.Completable
import app.questions.presenter.DismissOnClickListener
import app.questions.presenter.FinishOnClickListener
import app.questions.presenter.InsertSentenceObserver
import app.questions.presenter.QuestionsPresenter
import app.questions.presenter.QuestionsView
import app.questions.presenter.SubSentenceObserver
import kotlin.jvm.internal.Ref

/**
 * This screen works on the presenter's question list and index.
 */
class QuestionsActivity : BaseToolbarActivity<QuestionsPresenter>(), QuestionsView {
    companion object {
        /**
         * The sentence is stored under "extra_data". setupViews reads that same key and casts it
         * to Sentence, so starting this screen without it makes that cast throw.
         */
        @JvmStatic fun createIntent(context: Context, sentence: Sentence): Intent {
            val intent = Intent(context, QuestionsActivity::class.java)
            intent.putExtra("extra_data", sentence)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questions)
    }


    override fun getToolbar(): Toolbar? {
        return findViewById<View>(R.id.toolbar) as Toolbar
    }

    override fun getAdContainer(): ViewGroup? {
        return findViewById<View>(R.id.ad_container) as RelativeLayout
    }

    override fun onBackPressed() {
        // super is not called, so Back never closes the screen by itself; leaving depends on the
        // dialog's buttons.
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.str_exit_title))
            .setMessage(getString(R.string.str_exit_hint))
            .setCancelable(true)
            .setPositiveButton(getString(R.string.str_action_exit),
                FinishOnClickListener(this
                ))
            .setNegativeButton(getString(android.R.string.cancel), DismissOnClickListener.INSTANCE)
            .show()
    }

    override fun createPresenter(): QuestionsPresenter? {
        return QuestionsPresenter(this)
    }

    override fun setupViews() {
        findViewById<MaterialButton>(R.id.btn_next).setOnClickListener {
            // The current question counts as the last when index + 2 exceeds the list size, that
            // is index >= size - 1. With 10 questions, index 9 gives 11 > 10 and finishes, while
            // index 8 gives 10 and advances. An empty list also takes the finish branch.
            if (presenter.index + 2 > presenter.questions.size) {
                // Finished.
                val dao = DataProvider.INSTANCE.nextSentencesData.dao as NextSentencesDaoImpl
                // showResult below is called as soon as this call returns, not from the observer,
                // so it does not wait for the deletion to complete.
                presenter.subscribeCompletable(
                    Completable.fromCallable(DeleteNextSentencesCallable(dao)),
                    InsertSentenceObserver(
                        presenter
                    )
                )
                presenter.view?.showResult(presenter.questions, presenter.sentence)
            } else {
                // The index is raised before showQuestion so the presenter draws the following
                // item.
                presenter.index++
                presenter.showQuestion()
            }
            // This runs on both branches. Hiding btn_next re-enables onOptionClicked, which
            // ignores taps while that button is visible.
            setButtonsVisibility(
                View.INVISIBLE
            )
        }

        findViewById<MaterialButton>(R.id.btn_view_solution).setOnClickListener {
            // The explanation panel's visibility is the toggle state. INVISIBLE means the solution
            // is hidden, so this tap shows it.
            val currentExplanationVisibility = findViewById<View>(
                R.id.explanation_view
            )
                .visibility
            val view = presenter.view
            if (view != null) {
                if (currentExplanationVisibility == View.INVISIBLE) {
                    view.showExplanation(
                        true,
                        ""
                    )
                } else {
                    // On hide, the instruction is turned into plain text and passed back, because
                    // explanation mode replaced tv_label_answer's text with the explanation label.
                    val question = presenter.questions[presenter.index]
                    view.showExplanation(
                        false,
                        HtmlCompat.fromHtml(question.instruction, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
                    )
                }
            }
        }

        // One listener serves all four cards; onOptionClicked tells them apart by view id.
        val onClickListener = View.OnClickListener { view -> onOptionClicked(view) }

        findViewById<View>(R.id.option_view_1).setOnClickListener(onClickListener)
        findViewById<View>(R.id.option_view_2).setOnClickListener(onClickListener)
        findViewById<View>(R.id.option_view_3).setOnClickListener(onClickListener)
        findViewById<View>(R.id.option_view_4).setOnClickListener(onClickListener)

        // The extra written by createIntent is cast unchecked. It is assigned before loadQuestions
        // and before the sub-sentence checks below, which read presenter.sentence.
        val sentence = intent.getParcelableExtra<Parcelable>("extra_data") as Sentence
        presenter.sentence = sentence
        presenter.view?.showTitle(sentence.name)
        presenter.loadQuestions()
        // The sub-sentence and next-sentence logic runs only when the stored settings sentenceId
        // is -1; any other value skips it.
        if (DataProvider.settings.sentenceId == -1) {
            if (presenter.sentence.hasSubSentence()) {
                if (presenter.sentence.isReachLastSubSentence) {
                    presenter.moveToNextSentence()
                } else {
                    // Wrapping an empty list in a Ref.ObjectRef gives the observer a mutable
                    // holder whose element it can fill or replace while the stream emits.
                    val sourceSubSentences = Ref.ObjectRef<ArrayList<SubSentenceEntity>>().apply { element = ArrayList() }
                    val repository = DataProvider.INSTANCE.subSentenceData
                    // The query is keyed by presenter.sentence.sentenceId, and its results are
                    // handled by SubSentenceObserver rather than here.
                    presenter.subscribeFlowable(
                        repository.getSubSentences(presenter.sentence.sentenceId).toObservable(),
                        SubSentenceObserver(
                            presenter,
                            sourceSubSentences
                        )
                    )
                }
            } else {
                presenter.moveToNextSentence()
            }
        }
        // Removes the toolbar's up arrow, so the toolbar itself offers no way back.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Highlights the chosen option, stores it as the answer of the current question
     * and tells the view whether it was correct.
     */
    private fun onOptionClicked(view: View) {
        // btn_next becomes visible once a question is answered. This guard therefore lets each
        // question take a single answer until Next hides the buttons again.
        if (findViewById<MaterialButton>(R.id.btn_next).visibility != View.VISIBLE) {
            view.findViewById<TextView>(R.id.tv_option)
                .setTextColor(ContextCompat.getColor(this, android.R.color.white))
            // The option view is itself the CardView, because findViewById on a view returns that
            // view when its own id matches.
            view.findViewById<CardView>(view.id)
                .setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            val id = view.id
            val question = presenter.questions[presenter.index]
            // Any id other than the first three maps to optionD.
            val selectedAnswer = when (id) {
                R.id.option_view_1 -> question.optionA
                R.id.option_view_2 -> question.optionB
                R.id.option_view_3 -> question.optionC
                else -> question.optionD
            }
            // The list entry is replaced with a copy carrying selectedAnswer. removeAt followed by
            // add at the same index keeps the list's size and order, so showResult later passes
            // every chosen answer.
            val answeredQuestion = question.copy(selectedAnswer = selectedAnswer)
            presenter.questions.removeAt(presenter.index)
            presenter.questions.add(presenter.index, answeredQuestion)
            if (answeredQuestion.isCorrect()) {
                presenter.view?.showCorrectAnswer(id)
            } else {
                // The card holding correctAnswer is found by comparing texts in order A to D. The
                // first equal option wins, and if none match the fourth card is marked correct.
                val correctId = when (answeredQuestion.correctAnswer) {
                    answeredQuestion.optionA -> R.id.option_view_1
                    answeredQuestion.optionB -> R.id.option_view_2
                    answeredQuestion.optionC -> R.id.option_view_3
                    else -> R.id.option_view_4
                }
                presenter.view?.showIncorrectAnswer(id, correctId)
            }
            // This is the same last-question test as the Next button, so on the final question the
            // button is relabelled before it is pressed.
            if (presenter.index + 2 > presenter.questions.size) {
                presenter.view?.showFinished()
            }
        }
    }

    override fun showRetry() {
        findViewById<RelativeLayout>(R.id.container_main).visibility = View.INVISIBLE
        val container: FrameLayout = findViewById(R.id.container)
        val viewStub: ViewStub? = findViewById<View>(R.id.view_stub) as ViewStub?
        val viewRetry = container.findViewById<View?>(R.id.stub_load_data)
        // A ViewStub can be inflated only once and is then replaced in the hierarchy, so a
        // repeated failure shows the already inflated view again instead.
        if (viewRetry != null) {
            viewRetry.visibility = View.VISIBLE
        } else {
            viewStub?.inflate()
        }

        // This relies on the inflated layout carrying the id stub_load_data. The listener is set
        // again on every call, replacing the earlier one.
        findViewById<View>(R.id.stub_load_data).setOnClickListener {
            presenter.loadQuestions()
            // GONE removes the retry view from layout until a later showRetry makes it visible
            // again.
            it.visibility = View.GONE
        }
    }

    override fun showTitle(title: String) {
        supportActionBar?.setTitle(title)
    }


    override fun showQuestionItem(question: QuestionModel) {
        // Each HTML field is parsed and then flattened with toString, so tags are stripped and
        // styling is dropped. The one-argument fromHtml covers devices below API 24.
        findViewById<TextView>(R.id.tv_question).text =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Html.fromHtml(
                    question.text,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(question.text)
            }.toString()
        findViewById<TextView>(R.id.tv_label_answer).text =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Html.fromHtml(
                    question.instruction,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(
                    question.instruction
                )
            }.toString()
        findViewById<TextView>(R.id.tv_explanation).text =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Html.fromHtml(
                    question.explanation,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(question.explanation)
            }.toString()
        // The solution icon and panels are reset so that each new question starts with the
        // explanation hidden and the answer area shown.
        findViewById<MaterialButton>(R.id.btn_view_solution).icon =
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_visibility
            )
        findViewById<View>(R.id.explanation_view).visibility = View.INVISIBLE
        findViewById<RelativeLayout>(R.id.container_answer).visibility = View.VISIBLE

        // Clears the correct and incorrect marks left on the cards by the previous answer.
        findViewById<View>(R.id.option_view_1).findViewById<LottieAnimationView>(R.id.iv_icon_correction)
            .visibility = View.INVISIBLE
        findViewById<View>(R.id.option_view_2).findViewById<LottieAnimationView>(R.id.iv_icon_correction)
            .visibility = View.INVISIBLE
        findViewById<View>(R.id.option_view_3).findViewById<LottieAnimationView>(R.id.iv_icon_correction)
            .visibility = View.INVISIBLE
        findViewById<View>(R.id.option_view_4).findViewById<LottieAnimationView>(R.id.iv_icon_correction)
            .visibility = View.INVISIBLE

        // Undoes the highlight colours that onOptionClicked applied to the chosen card.
        findViewById<View>(R.id.option_view_1).findViewById<TextView>(R.id.tv_option)
            .setTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary))
        findViewById<View>(R.id.option_view_2).findViewById<TextView>(R.id.tv_option)
            .setTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary))
        findViewById<View>(R.id.option_view_3).findViewById<TextView>(R.id.tv_option)
            .setTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary))
        findViewById<View>(R.id.option_view_4).findViewById<TextView>(R.id.tv_option)
            .setTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary))

        findViewById<View>(R.id.option_view_1).findViewById<CardView>(R.id.option_view_1)
            .setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_card_background))
        findViewById<View>(R.id.option_view_2).findViewById<CardView>(R.id.option_view_2)
            .setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_card_background))
        findViewById<View>(R.id.option_view_3).findViewById<CardView>(R.id.option_view_3)
            .setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_card_background))
        findViewById<View>(R.id.option_view_4).findViewById<CardView>(R.id.option_view_4)
            .setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_card_background))

        // Option texts fill cards 1 to 4 in A to D order, the same mapping that onOptionClicked
        // and the correct-card search depend on.
        findViewById<View>(R.id.option_view_1).findViewById<TextView>(R.id.tv_option).text =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Html.fromHtml(
                    question.optionA,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(question.optionA)
            }.toString()
        findViewById<View>(R.id.option_view_2).findViewById<TextView>(R.id.tv_option).text =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Html.fromHtml(
                    question.optionB,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(question.optionB)
            }.toString()
        findViewById<View>(R.id.option_view_3).findViewById<TextView>(R.id.tv_option).text =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Html.fromHtml(
                    question.optionC,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(question.optionC)
            }.toString()
        findViewById<View>(R.id.option_view_4).findViewById<TextView>(R.id.tv_option).text =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Html.fromHtml(
                    question.optionD,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(question.optionD)
            }.toString()
    }

    override fun showResult(questions: List<QuestionModel>, sentence: Sentence) {
        // The list is copied into an ArrayList because putParcelableArrayListExtra accepts only an
        // ArrayList of Parcelable items.
        val intent = Intent(this, ResultActivity::class.java)
        val questionArray = ArrayList<QuestionModel>()
        questionArray.addAll(questions)
        intent.putParcelableArrayListExtra("extra_data_list", questionArray)
        // This uses the same key as createIntent. finish() then removes this screen, so Back from
        // the results does not land on the finished quiz.
        intent.putExtra("extra_data", sentence)
        startActivity(intent)
        finish()
    }

    override fun showCorrectAnswer(selectedId: Int) {
        val selectedView = findViewById<View>(selectedId)
        val selectedResult =
            selectedView.findViewById<LottieAnimationView>(R.id.iv_icon_correction)
        selectedResult!!.visibility = View.VISIBLE
        // The animation is found by the raw resource name "correct"; getIdentifier returns 0 when
        // no such resource exists.
        selectedResult.setAnimation(
            selectedResult.getResources().getIdentifier(
                "correct", "raw",
                packageName
            )
        )
        selectedResult.playAnimation()
        // Showing the buttons also locks the options; see the guard in onOptionClicked.
        setButtonsVisibility(View.VISIBLE)
    }

    override fun setLoading(loading: Boolean) {
        // The progress view and the quiz container are always set to opposite states. INVISIBLE
        // keeps the container's layout space.
        if (loading) {
            findViewById<View>(R.id.progress_view).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.container_main).visibility = View.INVISIBLE
        } else {
            findViewById<View>(R.id.progress_view).visibility = View.INVISIBLE
            findViewById<RelativeLayout>(R.id.container_main).visibility = View.VISIBLE
        }
    }

    override fun showExplanation(
        explanationMode: Boolean,
        hintAnswer: String
    ) {
        // In explanation mode hintAnswer is ignored and the label shows the fixed explanation
        // string. Leaving the mode writes hintAnswer back into the label.
        if (explanationMode) {
            findViewById<MaterialButton>(R.id.btn_view_solution).icon =
                ContextCompat.getDrawable(this,
                    R.drawable.ic_visibility_off
                )
            findViewById<RelativeLayout>(R.id.container_answer).visibility = View.INVISIBLE
            findViewById<View>(R.id.explanation_view).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_label_answer).text = getString(
                R.string.str_explanation
            )
        } else {
            findViewById<MaterialButton>(R.id.btn_view_solution).icon =
                ContextCompat.getDrawable(this,
                    R.drawable.ic_visibility
                )
            findViewById<View>(R.id.explanation_view).visibility = View.INVISIBLE
            findViewById<RelativeLayout>(R.id.container_answer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_label_answer).text = hintAnswer
        }
    }

    override fun showProgress(questionIndex: Int, totalQuestion: Int) {
        findViewById<TextView>(R.id.tv_question_progress).text = getString(
            R.string.str_question_progress, questionIndex, totalQuestion
        )
        // Integer division truncates the percentage: 3 of 10 gives 30, and 1 of 3 gives 33.
        // totalQuestion must not be 0, because integer division by zero throws.
        findViewById<FillProgressLayout>(R.id.progress_layout)
            .setProgress(questionIndex * 100 / totalQuestion)
    }

    override fun showIncorrectAnswer(selectedId: Int, correctId: Int) {
        val selectedView = findViewById<View>(selectedId)
        val correctView = findViewById<View>(correctId)

        // The correct card's check animation is loaded but held at its first frame; it plays only
        // after the wrong-answer animation ends.
        val correctResult =
            correctView.findViewById<LottieAnimationView>(R.id.iv_icon_correction)!!
        correctResult.visibility = View.VISIBLE
        correctResult
            .setAnimation(
                correctResult.resources.getIdentifier(
                    "correct", "raw",
                    App.getContext().packageName
                )
            )
        correctResult.setProgress(0f)

        val selectedResult =
            selectedView.findViewById<LottieAnimationView>(R.id.iv_icon_correction)!!
        selectedResult.visibility = View.VISIBLE
        selectedResult.setAnimation(
            selectedResult.resources.getIdentifier(
                "incorrect", "raw",
                App.getContext().packageName
            )
        )
        // The listener chains the two animations and then clears every listener on the selected
        // card, so listeners do not pile up on that card across questions.
        selectedResult.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                correctResult.playAnimation()
                selectedResult.removeAllAnimatorListeners()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        selectedResult.playAnimation()

        // Next and the solution button appear at once, without waiting for the animations.
        setButtonsVisibility(
            View.VISIBLE
        )
    }

    override fun showFinished() {
        // Only the label changes; the Next handler decides by index, not by this text.
        findViewById<MaterialButton>(R.id.btn_next).text = getString(R.string.str_result)
    }

    /**
     * Shows or hides the next and the solution buttons.
     *
     * @param visibility visibility applied to both buttons
     */
    private fun setButtonsVisibility(visibility: Int) {
        // btn_next's visibility doubles as the answered flag that onOptionClicked checks.
        findViewById<MaterialButton>(R.id.btn_next).visibility = visibility
        findViewById<MaterialButton>(R.id.btn_view_solution).visibility = visibility
    }
}
