/*
 * Rebuilds an ad state object from a Bundle, and offers a few static text and number helpers.
 * fromBundle reads seven values under keys made by a_2.a_3.b for 0 through 6 and passes them to
 * the a_2.a_3 constructor. The helpers work only on their arguments.
 */
package media.bundle

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import com.google.android.exoplayer2.Bundleable
import com.tencent.open.utils.m_2
import java.io.File
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import r4.a_2

class AdStateBundler(int: Int) : Bundleable.Creator<Bundleable> {

    override fun fromBundle(bundle: Bundle): Bundleable {
        val timeUs: Long = bundle.getLong(a_2.a_3.b(0))
        // Missing keys read as 0 or false, and as -1 for count. Missing arrays are replaced by
        // empty ones below.
        val count: Int = bundle.getInt(a_2.a_3.b(1), -1)
        val uris: ArrayList<Uri>? = bundle.getParcelableArrayList(a_2.a_3.b(2))
        val states: IntArray? = bundle.getIntArray(a_2.a_3.b(3))
        val durationsUs: LongArray? = bundle.getLongArray(a_2.a_3.b(4))
        val resumeOffsetUs: Long = bundle.getLong(a_2.a_3.b(5))
        val inserted: Boolean = bundle.getBoolean(a_2.a_3.b(6))
        // The constructor takes states before uris, the reverse of the order in which they are
        // read.
        return a_2.a_3(
            timeUs,
            count,
            states ?: intArrayOf(),
            uris?.toTypedArray() ?: arrayOf<Uri>(),
            durationsUs ?: longArrayOf(),
            resumeOffsetUs,
            inserted
        )
    }

    companion object {
        @JvmStatic
        fun appendBase64(
            bytes: String,
            flag: Int,
            builder: StringBuilder,
            stringBuffer: StringBuffer
        ) {
            // The encoded text is appended to builder. Then builder's whole content, including
            // anything it held before, is appended to stringBuffer.
            builder.append(Base64.encodeToString(m_2.j(bytes), flag))
            stringBuffer.append(builder.toString())
        }

        @JvmStatic
        fun lerp(a: Float, b: Float, t: Float, now: Float): Float {
            // Returns (a - b) * t + now, so a 3, b 1, t 0.5 and now 10 give 11.
            return (a - b) * t + now
        }

        @JvmStatic
        fun concatWithFile(long: String,file: File,string:String): String {
            // The file is appended through its string form, which is its path.
            return StringBuilder(long).append(file).append(string).toString()
        }

        @JvmStatic
        fun getBooleanFlag(
            values: Flags.BooleanFlagField,
            offset: Int,
            str: String
        ): Boolean {
            // values.get yields a nullable Boolean, and a null result becomes an exception instead
            // of being returned.
            val flag: Boolean? = values.get(offset)
            // str describes the checked expression for the error message
            return flag ?: throw NullPointerException("$str must not be null")
        }
    }

}
