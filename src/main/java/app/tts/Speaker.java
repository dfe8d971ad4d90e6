/*
 * Immutable description of a synthesis voice whose identity is its language plus its name. The two
 * description strings are carried along but take no part in ordering, equality or hashing, so
 * compareTo, equals and hashCode all agree. Speakers sort by language first, then by name.
 */
package app.tts;

import app.utils.AppUtils;

import java.util.Arrays;

public final class Speaker implements Comparable {
    public final String language;
    public final String name;
    public final String speakerDesc;
    public final String languageDesc;

    @Override
    public final int compareTo(Object obj) {
        Speaker speaker = (Speaker) obj;
        String otherLanguage = speaker.language;
        int compareTo = this.language.compareTo(otherLanguage);
        return compareTo == 0 ? this.name.compareTo(speaker.name) : compareTo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Speaker)) {
            return false;
        }
        Speaker speaker = (Speaker) obj;
        String otherLanguage = speaker.language;
        // Both descriptions are ignored, so two speakers that differ only in their description
        // text are equal.
        if (this.language.equals(otherLanguage) && this.name.equals(speaker.name)) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = AppUtils.wrapStringBuilder("HAEAiDubbingSpeaker{mLanguage='");
        android.support.v4.media.b.d(sb, this.language, '\'', ", mLanguageDesc='");
        android.support.v4.media.b.d(sb, this.languageDesc, '\'', ", mName='");
        android.support.v4.media.b.d(sb, this.name, '\'', ", mSpeakerDesc='");
        sb.append(this.speakerDesc).append('\'').append(", mModelSize='");
        sb.append((String) null);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    public Speaker(String language, String name, String speakerDesc, String languageDesc) {
        this.language = language;
        this.name = name;
        this.speakerDesc = speakerDesc;
        this.languageDesc = languageDesc;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the two fields equals compares, so equal speakers always share a hash
        // code.
        return Arrays.hashCode(new Object[]{this.language, this.name});
    }
}
