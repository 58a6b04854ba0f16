/*
 * Holds one sentence entry as a value object that moves through three paths: Gson fills it from
 * JSON by the @SerializedName keys, the Room adapter and query callable bind and read its eight
 * fields as table columns, and Parcelable support carries it between Android components.
 * writeToParcel and SentenceCreator.createFromParcel must keep the same field order. equals,
 * hashCode and toString cover all eight fields, including the mutable iconResId that findIconResId
 * sets.
 */
package app.data.local;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import app.model.BaseModel;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Sentence extends BaseModel implements Parcelable {

    /**
     * Android finds this field by name to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new SentenceCreator();

    @SerializedName("id_sentences")
    public final int sentenceId;

    @SerializedName("nama")
    public final String name;

    @SerializedName("deskripsi")
    public final String desc;

    @SerializedName("video")
    public final String videoKey;

    @SerializedName("about")
    public final String about;

    /**
     * Zero means there is no sub-sentence, which is what hasSubSentence tests.
     */
    public final int subSentenceId;
    /**
     * Not final because findIconResId overwrites it, which also changes this object's equals and
     * hashCode results.
     */
    public int iconResId;
    public final boolean isReachLastSubSentence;

    /**
     * Resolves the drawable named "ic_" + (position + 1) and stores its id in iconResId.
     *
     * @param v ImageView whose resources and package are used for the lookup
     */
    public final int findIconResId(final int position, final ImageView v) {
        if (v == null) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            throw null;
        }
        final Resources r = v.getResources();
        // The lookup is one-based: position 0 resolves "ic_1" and position 4 resolves "ic_5".
        // getIdentifier returns 0 when no drawable has that name.
        int number = position + 1;
        final String imageName = "ic_" + number;
        final Context c = v.getContext();
        Intrinsics.checkExpressionValueIsNotNull(c, "v.context");
        iconResId = r.getIdentifier(imageName, "drawable", c.getPackageName());
        return iconResId;
    }

    public static final class SentenceCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkParameterIsNotNull(parcel, "in");
                throw null;
            }
            // Reads in the exact order writeToParcel writes: the id, four strings, subSentenceId,
            // iconResId, then an int turned back into the boolean. Reordering either side mixes
            // fields up.
            return new Sentence(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls, sized for the framework to fill.
            return new Sentence[size];
        }
    }

    /**
     * Rejects a null name, desc, videoKey or about by throwing from Intrinsics. The ints and the
     * boolean are stored as given.
     */
    public Sentence(final int sentencesId, final String name, final String desc, final String videoKey,
                    final String about, final int subSentenceId, final int iconResId, final boolean isReachLastSubSentences) {
        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            throw null;
        }
        if (desc == null) {
            Intrinsics.checkParameterIsNotNull(desc, "desc");
            throw null;
        }
        if (videoKey == null) {
            Intrinsics.checkParameterIsNotNull(videoKey, "videoKey");
            throw null;
        }
        if (about == null) {
            Intrinsics.checkParameterIsNotNull(about, "about");
            throw null;
        }
        this.sentenceId = sentencesId;
        this.name = name;
        this.desc = desc;
        this.videoKey = videoKey;
        this.about = about;
        this.subSentenceId = subSentenceId;
        this.iconResId = iconResId;
        this.isReachLastSubSentence = isReachLastSubSentences;
    }

    public Sentence() {
        // Mask 255 sets all eight bits, so every null or zero argument here is replaced: the ints
        // become 0, the strings "" and the flag false.
        this(0, null, null, null, null, 0, 0, false, 255);
    }

    // Each set bit in defaultMask replaces the matching argument with its default value.
    public Sentence(int sentenceId, String name, String desc, String videoKey, String about, int subSentenceId, int iconResId, boolean isReachLastSubSentence, int defaultMask) {
        // Bit 1 is sentenceId, 2 is name, 4 desc, 8 videoKey, 16 about, 32 subSentenceId, 64
        // iconResId and 128 the flag. For example, mask 6 swaps only name and desc for "".
        this((defaultMask & 1) != 0 ? 0 : sentenceId, (defaultMask & 2) != 0 ? "" : name, (defaultMask & 4) != 0 ? "" : desc, (defaultMask & 8) != 0 ? "" : videoKey, (defaultMask & 16) != 0 ? "" : about, (defaultMask & 32) != 0 ? 0 : subSentenceId, (defaultMask & 64) != 0 ? 0 : iconResId, (defaultMask & 128) != 0 ? false : isReachLastSubSentence);
    }

    public final boolean hasSubSentence() {
        return subSentenceId != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise every field must match, with the
        // strings compared null-safely.
        if (this != other) {
            if (other instanceof Sentence) {
                Sentence sentence = (Sentence) other;
                if (sentenceId == sentence.sentenceId && Intrinsics.areEqual(this.name, sentence.name) && Intrinsics.areEqual(this.desc, sentence.desc) && Intrinsics.areEqual(this.videoKey, sentence.videoKey) && Intrinsics.areEqual(this.about, sentence.about) && this.subSentenceId == sentence.subSentenceId && this.iconResId == sentence.iconResId && this.isReachLastSubSentence == sentence.isReachLastSubSentence) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. A null string adds 0 and the
        // boolean adds 1 or 0, so objects that are equal under equals also hash alike.
        int result = sentenceId * 31;
        String nameValue = this.name;
        int withName = (result + (nameValue != null ? nameValue.hashCode() : 0)) * 31;
        String descValue = this.desc;
        int withDesc = (withName + (descValue != null ? descValue.hashCode() : 0)) * 31;
        String videoKeyValue = this.videoKey;
        int withVideoKey = (withDesc + (videoKeyValue != null ? videoKeyValue.hashCode() : 0)) * 31;
        String aboutValue = this.about;
        int withRest = (((((withVideoKey + (aboutValue != null ? aboutValue.hashCode() : 0)) * 31) + this.subSentenceId) * 31) + this.iconResId) * 31;
        boolean reachedLast = this.isReachLastSubSentence;
        return withRest + (reachedLast ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The label reads "Sentences(" and "sentencesId=", not the class and field names.
        sb.append("Sentences(");
        sb.append("sentencesId=");
        sb.append(this.sentenceId);
        sb.append(", ");
        sb.append("name=");
        sb.append(this.name);
        sb.append(", ");
        sb.append("desc=");
        sb.append(this.desc);
        sb.append(", ");
        sb.append("videoKey=");
        sb.append(this.videoKey);
        sb.append(", ");
        sb.append("about=");
        sb.append(this.about);
        sb.append(", ");
        sb.append("subSentenceId=");
        sb.append(this.subSentenceId);
        sb.append(", ");
        sb.append("iconResId=");
        sb.append(this.iconResId);
        sb.append(", ");
        sb.append("isReachLastSubSentence=");
        sb.append(this.isReachLastSubSentence);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            throw null;
        }
        // The boolean goes out through writeInt as 1 or 0, and createFromParcel treats any
        // non-zero value as true.
        parcel.writeInt(this.sentenceId);
        parcel.writeString(this.name);
        parcel.writeString(this.desc);
        parcel.writeString(this.videoKey);
        parcel.writeString(this.about);
        parcel.writeInt(this.subSentenceId);
        parcel.writeInt(this.iconResId);
        parcel.writeInt(this.isReachLastSubSentence ? 1 : 0);
    }
}
