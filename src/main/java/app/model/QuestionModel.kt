package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One multiple-choice question from the sentence API. selectedAnswer is the user's choice (empty
 * until answered); the answered questions go to the result screen in an intent.
 */
data class QuestionModel(
    @field:SerializedName("question") @JvmField val text: String = "",
    @field:SerializedName("instruction") @JvmField val instruction: String = "",
    @field:SerializedName("explanation") @JvmField val explanation: String = "",
    @field:SerializedName("option_a") @JvmField val optionA: String = "",
    @field:SerializedName("option_b") @JvmField val optionB: String = "",
    @field:SerializedName("option_c") @JvmField val optionC: String = "",
    @field:SerializedName("option_d") @JvmField val optionD: String = "",
    @field:SerializedName("answer") @JvmField val correctAnswer: String = "",
    @JvmField val selectedAnswer: String = ""
) : Parcelable {

    /**
     * True when the chosen option's text is the correct answer's text.
     */
    fun isCorrect(): Boolean = selectedAnswer == correctAnswer

    // The write order must match the read order in CREATOR.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(instruction)
        parcel.writeString(explanation)
        parcel.writeString(optionA)
        parcel.writeString(optionB)
        parcel.writeString(optionC)
        parcel.writeString(optionD)
        parcel.writeString(correctAnswer)
        parcel.writeString(selectedAnswer)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuestionModel> {
        override fun createFromParcel(parcel: Parcel): QuestionModel = QuestionModel(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: ""
        )

        override fun newArray(size: Int): Array<QuestionModel?> = arrayOfNulls(size)
    }
}
