/*
 * Groups small static helpers: string builders that join text with numbers, a regex replacement, a
 * map filler, a canvas restore and an arithmetic formula. An instance also maps a compiled SQLite
 * statement to its single string result. None of the helpers keep state of their own, and each
 * works only on its arguments.
 */
package androidx.camera.core

import android.graphics.Canvas
import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteStatement
import kotlin.jvm.functions.Function1

class i_2 : Function<Any, Any?> {

    override fun apply(input: Any): Any? {
        // Runs the statement as a one-row, one-column query and returns that value as text.
        return (input as SupportSQLiteStatement).simpleQueryForString()
    }


    companion object {
        @JvmStatic
        fun e(a: String, n: Long, str: String): StringBuilder = StringBuilder(a).append(n).append(str)

        @JvmStatic
        fun concatWithInts(a: String, n: Int, str: String, n1: Int, str1: String): String {
            return StringBuilder(a).append(n).append(str).append(n1).append(str1).toString()
        }

        @JvmStatic
        fun appendAndReplaceAll(string: StringBuilder,int: Int, s: String, s1: String): String {
            // The builder is changed in place. Its full text, with int appended, then replaces
            // every match of the pattern s1 in s, so builder "v", int 2, s "x_y" and s1 "_" give
            // "xv2y". s1 is read as a regular expression, and the builder text is read as a
            // replacement string.
            string.append(int)
            return s.replace(s1.toRegex(), string.toString())
        }

        @JvmStatic
        fun buildStringBuilder(
            a: String,
            n: Int,
            b: String,
            n1: Int,
            c: String
        ): StringBuilder {
            return StringBuilder(a).append(n).append(b).append(n1).append(c)
        }

        @JvmStatic
        fun iteratorChecked(
            embeddedText: Iterable<Any?>,
            first: String,
            chunked: Function1<Any, CharSequence>,
            second: String
        ): Iterator<Any?> {
            // Only the iterable's own iterator is returned.
            return embeddedText.iterator()
        }

        @JvmStatic
        fun lerp(e: Double, r: Double, b: Double, dt: Double): Double {
            // Computes dt plus b times (e minus r): e 5, r 3, b 2 and dt 1 give 5.
            return dt + b * (e - r)
        }

        @JvmStatic
        fun putFourEntries(
            idr: Int,
            elements: HashMap<String, Int>,
            label: String,
            width: Int,
            str: String,
            height: Int,
            imageHeight: String,
            imageWidth: Int,
            str1: String
        ) {
            // A repeated key overwrites the earlier entry, so the map can gain fewer than four
            // entries.
            elements.put(label, idr)
            elements.put(str, width)
            elements.put(imageHeight, height)
            elements.put(str1, imageWidth)
        }

        @JvmStatic
        fun restoreCanvas(
            canvas: Int,
            input: Canvas,
            int: Int,
            input1: Int,
        ) {
            // Only the third argument is used, and the canvas is restored to that save count.
            input.restoreToCount(int)
        }

        @JvmStatic
        fun appendLong(
            obtainGestureDrawable: String,
            size: Long,
            suspendFunction: String,
        ): StringBuilder {
            return StringBuilder(obtainGestureDrawable)
                .append(size)
                .append(suspendFunction)
        }


    }
}
