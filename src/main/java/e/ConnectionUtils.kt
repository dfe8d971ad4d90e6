/*
 * Gathers unrelated helpers behind one class. As ValueParser, ResponseConverter and Mapper, an
 * instance turns a raw response into a string, scales a JSON number and passes values through
 * unchanged; instances hold no fields. The companion holds static helpers for permissions, text,
 * spans, BigDecimal arithmetic, WAV headers, dp conversion, file paths, Koin modules and address
 * ordering. The arithmetic helpers call each other: multiplyDouble and roundScale round through
 * divideDoubleScale, and divideFloat goes through divideFloatScale. sortAddresses and
 * compareAddressLatency read the process-wide IpSortManager holder; while it is unset, they return
 * the input order or -1.
 */
package e

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.airbnb.lottie.parser.moshi.JsonReader
import callback.RenderPanelHolder
import com.huawei.hms.framework.common.StringUtils
import com.huawei.hms.network.file.api.a_2
import com.huawei.hms.network.httpclient.Response
import com.huawei.hms.network.httpclient.ResponseBody

import download.ResponseConverter

import app.tts.Speaker

import parser.JsonUtils
import parser.ValueParser

import app.net.RawResponse as TransferResponse

import request.UploadRequestInfo

import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.net.InetAddress
import java.util.ArrayList
import java.util.LinkedList
import java.util.Locale

import media.StreamSpec

import mapping.Mapper

import mediautil.MediaUtil

import org.koin.core.module.Module

import speaker.SpeakerItem

import app.log.LogUtil

import app.net.IpSortManager
import app.net.NetworkExecutor
import network.SortResultTask

/**
 * 通用工具类
 */
class ConnectionUtils() : ValueParser, ResponseConverter<a_2, Any?>, Mapper {

    /**
     * 接收渲染面板对象的构造方法，参数未被使用
     * @param renderPanel RenderPanelHolder
     */
    constructor(renderPanel: RenderPanelHolder) : this()

    /**
     * 将响应体转换为字符串，响应不是 Response 时返回 null
     * @param request a_2?
     * @param response TransferResponse
     * @return Any?
     */
    override fun convert(request: a_2?, response: TransferResponse): Any? {
        // 请求必须是 UploadRequestInfo
        request as UploadRequestInfo?
        val closeable: Closeable? = response.rawResponse()
        // Only a Response has its body read. Its bytes are loaded whole and turned into a string
        // by StringUtils.byte2Str. The cast of request above lets null through, but throws
        // ClassCastException for a non-null request of another type.
        return if (closeable is Response<*>) {
            StringUtils.byte2Str((closeable.body as ResponseBody).bytes())
        } else {
            // Any other raw response, null included, yields null instead of an error.
            null
        }
    }

    /**
     * 原样返回传入的值
     * @param value Any?
     * @return Any?
     */
    override fun apply(value: Any?): Any? {
        return value
    }

    /**
     * 读取数值并按比例缩放后四舍五入
     * @param reader JsonReader
     * @param scale Float
     * @return Any
     */
    override fun parse(reader: JsonReader, scale: Float): Any {
        // The JSON number is multiplied by scale and rounded to the nearest whole number by
        // Math.round, with halves going up, e.g. 1.5 at scale 3 gives 4.5 and then 5.
        return Math.round(JsonUtils.valueFromObject(reader) * scale)
    }

    companion object {
        @JvmField
        var sharedStrings: Array<String>? = null

        /**
         * 判断权限数组中的权限是否全部获得授予
         * @param context Context?
         * @param permissions Array<out String>
         * @return Boolean
         */
        @JvmStatic
        fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
            // A null context throws instead of returning false. With no permissions passed, the
            // loop never runs and the result is true.
            if (context == null) {
                throw IllegalArgumentException("Can't check permissions for null context")
            }

            permissions.forEach { permission ->
                if (ContextCompat.checkSelfPermission(context, permission)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }

            return true
        }

        /**
         * 判断字符串是否为空，或只包含空格、回车、换行符、制表符
         * @param str String?
         * @return Boolean
         */
        @JvmStatic
        fun isBlank(str: String?): Boolean {
            // Null and the empty string are blank at once. Otherwise every character must be a
            // space, tab, carriage return or line feed, so "\t \n" is blank but " a" is not, and a
            // form feed counts as content.
            if (str != null && "" != str) {
                for (ch in str) {
                    if (!(ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n')) {
                        return false
                    }
                }
                return true
            }
            return true
        }

        /**
         * 判断当前语言环境的布局方向是否为 RTL
         * @return Boolean
         */
        @JvmStatic
        fun isRtlLayout(): Boolean {
            return TextUtils.getLayoutDirectionFromLocale(
                Locale.getDefault()
            ) == View.LAYOUT_DIRECTION_RTL
        }

        /**
         * 设置 span，先移除同一范围内类型和 flag 相同的 span
         * @param spannableStringBuilder SpannableStringBuilder
         * @param span Any
         * @param start Int
         * @param end Int
         */
        @JvmStatic
        fun applySpanReplacing(
            spannableStringBuilder: SpannableStringBuilder,
            span: Any, start: Int, end: Int
        ) {
            // getSpans returns every span of this class that overlaps start..end. Only spans with
            // exactly these bounds and SPAN_EXCLUSIVE_EXCLUSIVE are removed, so repeated calls for
            // one range never stack copies, while overlapping spans with other bounds or flags
            // survive.
            val spans = spannableStringBuilder.getSpans(start, end, span.javaClass)
            spans.forEach {
                if (spannableStringBuilder.getSpanStart(it) == start &&
                    spannableStringBuilder.getSpanEnd(it) == end
                    && spannableStringBuilder.getSpanFlags(it) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    spannableStringBuilder.removeSpan(it)
                }
            }
            spannableStringBuilder.setSpan(
                span,
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        /**
         * double 类型的除法运算
         * @param v1 Double
         * @param v2 Double
         * @return Double
         */
        @JvmStatic
        fun divideDouble(v1: Double, v2: Double): Double {
            // A zero divisor returns v1 unchanged, e.g. (5.0, 0.0) gives 5.0. Building from
            // toString keeps the decimal text, and (1.0, 3.0) rounds half up at 10 places to
            // 0.3333333333.
            if (v2 == 0.0) return v1
            val b1 = BigDecimal(v1.toString())
            val b2 = BigDecimal(v2.toString())
            return b1.divide(b2, 10, BigDecimal.ROUND_HALF_UP).toDouble()
        }

        /**
         * Float 类型的除法运算
         * @param v1 Float
         * @param v2 Float
         * @return Float
         */
        @JvmStatic
        fun divideFloat(v1: Float, v2: Float): Float {
            // Same zero guard as divideDouble. Otherwise the result is rounded to 10 places, e.g.
            // (1f, 4f) gives 0.25f.
            if (v2 == 0f) return v1
            return divideFloatScale(v1, v2, 10)
        }

        /**
         * double 类型的除法运算
         * @param v1 Double
         * @param scale Int
         * @return Double
         */
        @JvmStatic
        fun divideDoubleScale(v1: Double, scale: Int): Double {
            // Dividing by 1 only rounds v1 to scale places, half up. Because it starts from the
            // text "2.345", (2.345, 2) gives 2.35.
            if (scale < 0) {
                throw IllegalArgumentException(
                    "The scale must be a positive integer or zero"
                )
            }
            val b1 = BigDecimal(v1.toString())
            val b2 = BigDecimal("1")
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
        }


        /**
         * Float 类型的除法运算
         * @param v1 Float
         * @param v2 Float
         * @param scale Int 转换精度位数
         * @return Float
         */
        @JvmStatic
        fun divideFloatScale(v1: Float, v2: Float, scale: Int): Float {
            // There is no zero guard here: a zero v2 makes BigDecimal.divide throw
            // ArithmeticException, which divideFloat avoids by checking first. For example, (1f,
            // 3f, 2) gives 0.33f.
            if (scale < 0) {
                throw IllegalArgumentException(
                    "The scale must be a positive integer or zero"
                )
            }
            val b1 = BigDecimal(v1.toString())
            val b2 = BigDecimal(v2.toString())
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toFloat()
        }

        /**
         * double 类型的减法运算
         * @param v1 Double
         * @param v2 Double
         * @return Double
         */
        @JvmStatic
        fun subtractDouble(v1: Double, v2: Double): Double {
            // Working on the decimal strings avoids binary error: (0.3, 0.1) gives 0.2, where
            // plain 0.3 - 0.1 gives 0.19999999999999998.
            val b1 = BigDecimal(v1.toString())
            val b2 = BigDecimal(v2.toString())
            return b1.subtract(b2).toDouble()
        }

        /**
         * double 类型的乘法运算
         * @param v1 Double
         * @param v2 Double
         * @return Double
         */
        @JvmStatic
        fun multiplyDouble(v1: Double, v2: Double): Double {
            val b1 = BigDecimal(v1.toString())
            val b2 = BigDecimal(v2.toString())
            // The exact product goes back to a double and is rounded to 10 places, so 0.1 × 0.2
            // gives 0.02, not 0.020000000000000004.
            return divideDoubleScale(b1.multiply(b2).toDouble(), 10)
        }

        /**
         * float 类型的乘法运算
         * @param v1 Float
         * @param v2 Float
         * @return Float
         */
        @JvmStatic
        fun multiplyFloat(v1: Float, v2: Float): Float {
            val b1 = BigDecimal(v1.toString())
            val b2 = BigDecimal(v2.toString())
            // The product is narrowed to float before rounding, so precision is bounded by the
            // float, e.g. 0.1f × 3f gives 0.3f.
            val float = b1.multiply(b2).toFloat()
            val b3 = BigDecimal(float.toString())
            val b4 = BigDecimal("1")
            return b3.divide(b4, 10, BigDecimal.ROUND_HALF_UP).toFloat()
        }

        /**
         * 判断两个Double是否相等
         * @param v1 Double
         * @param v2 Double
         * @return Boolean
         */
        @JvmStatic
        fun isEqualDouble(v1: Double, v2: Double): Boolean {
            // Unlike the arithmetic helpers, BigDecimal(Double) takes the exact binary value, so
            // 0.1 + 0.2 and 0.3 compare unequal. NaN or infinite input throws
            // NumberFormatException; isGreaterThan below compares the same way.
            val b1 = BigDecimal(v1)
            val b2 = BigDecimal(v2)
            return b1.compareTo(b2) == 0
        }

        /**
         * 判断一个 Double 是否大于另外一个 Double
         * @param v1 Double
         * @param v2 Double
         * @return Boolean
         */
        @JvmStatic
        fun isGreaterThan(v1: Double, v2: Double): Boolean {
            return BigDecimal(v1).compareTo(BigDecimal(v2)) > 0
        }

        /**
         * 关闭相关流
         * @param closeable Closeable?
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable == null) return
            // A failing close is only logged by its message, never rethrown, so callers cannot
            // tell whether it succeeded.
            try {
                closeable.close()
            } catch (e: Exception) {
                LogUtil.error(e.message)
            }
        }

        /**
         * 写音频 wav 头
         * @param fos FileOutputStream
         * @param l Long
         * @param sample Int
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeWavHeader(fos: FileOutputStream, l: Long, sample: Int) {
            // Builds the standard 44-byte PCM WAV header for 16-bit stereo at rate sample. The
            // byte rate is sample × 2 channels × 2 bytes, so 44100 gives 176400. l is written
            // little-endian as the data chunk size and l + 36 as the RIFF size, so l must be the
            // PCM byte count and fit in 32 bits.
            val byteRate = 16 * sample * 2 / 8.toLong()
            val data = byteArrayOf(
                'R'.code.toByte(),
                'I'.code.toByte(),
                'F'.code.toByte(),
                'F'.code.toByte(),
                (l + 44 - 8 and 0xff).toByte(), (((l + 44 - 8) shr 8) and 0xff).toByte(),
                (((l + 44 - 8) shr 16) and 0xff).toByte(), (((l + 44 - 8) shr 24) and 0xff).toByte(),
                'W'.code.toByte(),
                'A'.code.toByte(),
                'V'.code.toByte(),
                'E'.code.toByte(),
                'f'.code.toByte(),
                'm'.code.toByte(),
                't'.code.toByte(),
                ' '.code.toByte(),
                16, 0, 0, 0,
                1, 0, // 1:PCM编码  2:ADPCM编码
                2, 0,// 单声道 1  双声道 2
                (sample and 0xff).toByte(), ((sample shr 8) and 0xff).toByte(), ((sample shr 16) and 0xff).toByte(), ((sample shr 24) and 0xff).toByte(),
                (byteRate and 0xff).toByte(), ((byteRate shr 8) and 0xff).toByte(), ((byteRate shr 16) and 0xff).toByte(), ((byteRate shr 24) and 0xff).toByte(),
                4, 0, 16, 0,
                'd'.code.toByte(),
                'a'.code.toByte(),
                't'.code.toByte(),
                'a'.code.toByte(),
                (l and 0xff).toByte(), ((l shr 8) and 0xff).toByte(), ((l shr 16) and 0xff).toByte(), ((l shr 24) and 0xff).toByte()
            )
            // Writes at the stream's current position; nothing here seeks.
            fos.write(data, 0, 44)
        }

        /**
         * Shared instance exposed to Java as a static field.
         */
        @JvmField
        val INSTANCE: ConnectionUtils = ConnectionUtils()

        /**
         * 创建 RTP 数据源描述
         * @param port Int
         * @return StreamSpec
         */
        @JvmStatic
        fun createRtpSource(port: Int): StreamSpec {
            return StreamSpec(Uri.parse(MediaUtil.format("%s:%d", "rtp://0.0.0.0", port)))
        }

        @JvmField
        val INSTANCE_ALT: ConnectionUtils = ConnectionUtils()

        /**
         * 将dp换成像素
         * @param f Float
         * @return Int
         */
        @JvmStatic
        fun dpToPx(f: Float): Int {
            // Uses system display metrics, not the app's Resources. Adding 0.5 before truncation
            // rounds positive input to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5 +
            // 0.5 = 28. Negative input is truncated toward zero.
            return (f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        }

        /**
         * 将dp换成像素
         * @param context Context
         * @param f Float
         * @return Int
         */
        @JvmStatic
        fun contextDpToPx(context: Context, f: Float): Int {
            // Resources come from the application context, so an Activity's configuration
            // overrides do not apply. Rounding works as in dpToPx.
            val resources = context.applicationContext.resources
            return (f * resources.displayMetrics.density + 0.5f).toInt()
        }

        /**
         * 获取屏幕宽度
         * @param context Context
         * @return Int
         */
        @JvmStatic
        fun getScreenWidth(context: Context): Int {
            // The width follows the display's current rotation, so it differs between portrait and
            // landscape.
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics: DisplayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            return metrics.widthPixels
        }

        /**
         * 将数值乘以 1024 后按 0 位小数取整，结果不返回
         * @param v Double
         */
        @JvmStatic
        fun logKilobytes(v: Double) {
            val bytes = BigDecimal(v.toString())
            val kibibyte = BigDecimal(1024.toDouble().toString())
            divideDoubleScale(bytes.multiply(kibibyte).toDouble(), 0)
        }

        /**
         * 根据 id 和 扩展名构建音频文件路径
         *
         * @param context Context
         * @param id String?
         * @param extension String?
         * @return String
         */
        @JvmStatic
        fun buildAudioFilePath(context: Context, id: String?, extension: String?): String {
            // A null or empty id or extension gives an empty string. The same result comes back
            // when resolving the cache path throws IOException.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(extension)) {
                try {
                    // A null externalCacheDir, as when external storage is unavailable, throws
                    // NullPointerException, which the IOException handler does not catch.
                    val ldDir =
                        context.externalCacheDir!!.canonicalPath +
                            File.separator + "AiDubbing"
                    val file = File(ldDir)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    // extension is appended straight after id, so it carries its own dot: "42" and
                    // ".wav" give <cache>/AiDubbing/42.wav.
                    return ldDir + File.separator + id + extension
                } catch (e: IOException) {
                    LogUtil.error("getAudioFileNameByTask error ")
                }
            }
            return ""
        }

        /**
         * 创建模块并执行模块声明
         */
        @JvmStatic
        fun buildModule(moduleDeclaration: Module.() -> Unit): Module {
            // The declaration lambda runs at once on the new module, so its definitions exist
            // before the module is returned.
            val module = Module(false, false)
            module.moduleDeclaration()
            return module
        }

        /**
         * 根据地址延时排序
         * @param inetAddresses ArrayList<InetAddress>
         * @return List<InetAddress>
         */
        @JvmStatic
        fun sortAddresses(inetAddresses: ArrayList<InetAddress>): List<InetAddress> {
            // While the holder is unset, the input list itself comes back with no background task.
            // Once it is set, at least one address is needed, since sortedAddresses[0] is read.
            return if (!IpSortManager.Holder.INSTANCE.isSet) {
                inetAddresses
            } else {
                val sorter = IpSortManager.Holder.INSTANCE.sorter

                val sortedAddresses = LinkedList<InetAddress>()
                // Here go addresses whose record has at least minSamples samples, in ascending
                // record[0]. sortedAddresses takes the rest, fewer samples first, and is placed in
                // front.
                val unsampledAddresses = LinkedList<InetAddress>()
                var orderChanged = false
                var addedNewAddress = false

                // First separate the addresses into sampled and unsampled
                for (address in inetAddresses) {
                    val addressRecord = sorter.ipRecords[address.hostAddress]
                    // Example with minSamples 3: A [50, 5] and B [20, 4] land here as B, A, while
                    // C with no record goes to sortedAddresses. The result is C, B, A.
                    if (addressRecord != null && addressRecord[1] >= sorter.minSamples) {
                        var index = 0
                        while (index < unsampledAddresses.size) {
                            if (addressRecord[0] < sorter.ipRecords[unsampledAddresses[index].hostAddress]!![0]) {
                                unsampledAddresses.add(index, address)
                                break
                            }
                            index++
                        }
                        if (index == unsampledAddresses.size) {
                            unsampledAddresses.add(address)
                        }
                    } else {
                        var index = 0
                        while (index < sortedAddresses.size) {
                            // A missing record counts as 0 samples. An address goes before the
                            // first recorded address with more samples, so ties keep input order.
                            val addressSamples = sorter.ipRecords[address.hostAddress]?.get(1) ?: 0
                            val sortedRecord = sorter.ipRecords[sortedAddresses[index].hostAddress]
                            if (sortedRecord != null && addressSamples < sortedRecord[1]) {
                                sortedAddresses.add(index, address)
                                break
                            }
                            index++
                        }
                        if (index == sortedAddresses.size) {
                            sortedAddresses.add(address)
                        }
                        addedNewAddress = true
                    }
                }

                sortedAddresses.addAll(unsampledAddresses)

                val topAddress = sortedAddresses[0].hostAddress
                // ?: binds tighter than >=, so a top address with no count is compared as 0.
                if (sorter.ipCounts[topAddress] ?: 0 >= sorter.maxCount) {
                    if (sortedAddresses.size > 1) {
                        // Move the current first address to the back of the list
                        val removedAddress = sortedAddresses.removeAt(0)
                        sortedAddresses.add(removedAddress)
                    }
                    // nextInt(size - 1) picks an index from 0 to size - 2, so the address just
                    // sent to the back is never chosen. With [y, z, x], only y or z can come to
                    // the front. With two addresses, the rotation alone decides.
                    if (sortedAddresses.size > 2) {
                        // Randomly choose one address (except the last) and move it to the front of the list
                        val index = sorter.random.nextInt(sortedAddresses.size - 1)
                        val removedAddress = sortedAddresses.removeAt(index)
                        sortedAddresses.add(0, removedAddress)
                    }
                    sorter.ipCounts[topAddress] = 1
                    orderChanged = true
                }

                // The result is recorded on NetworkExecutor, so the list returns without waiting
                // for that task.
                NetworkExecutor.EXECUTOR.execute(
                    SortResultTask(sorter, orderChanged, addedNewAddress, inetAddresses, sortedAddresses)
                )

                sortedAddresses
            }
        }
        /**
         * 比较两个地址的延时
         * @param address1 InetAddress
         * @param address2 InetAddress
         * @return Int
         */
        @JvmStatic
        fun compareAddressLatency(address1: InetAddress, address2: InetAddress): Int {
            val sorter = IpSortManager.Holder.INSTANCE
            // Returns -1 while sorting is off or either address lacks a record. Returns 1 when
            // address1 has the lower record[0] and 0 otherwise, equal values included, e.g. 30 vs
            // 80 gives 1 and 80 vs 30 gives 0.
            if (!sorter.isSet) return -1  // Sorting disabled, no latency comparison

            val sorterInstance = sorter.sorter


            val addr1 = address1.hostAddress
            val addr2 = address2.hostAddress

            if (sorterInstance.ipRecords.containsKey(addr1) && sorterInstance.ipRecords.containsKey(addr2)) {
                val latency1 = sorterInstance.ipRecords[addr1]!![0]
                val latency2 = sorterInstance.ipRecords[addr2]!![0]

                return if (latency1 - latency2 < 0) 1 else 0
            }

            return -1  // If either address is not recorded, return -1
        }
        /**
         * 根据 id 标记音色是否为选中状态
         * @param list ArrayList<Speaker>
         * @param id Int
         * @return ArrayList<SpeakerItem>
         */
        // Other names callers use for the members above.
        @JvmStatic
        fun getWindowWidth(context: Context): Int = getScreenWidth(context)

        /**
         * Rounds v1 to scale places and throws for a negative scale, as divideDoubleScale does.
         */
        @JvmStatic
        fun roundScale(v1: Double, scale: Int): Double = divideDoubleScale(v1, scale)

        /** The timeline's blank lead-in and tail, in ruler units of the default 120 dp: one screen width. */
        @JvmStatic
        fun getPaddingUnits(context: Context): Double = divideDouble(getScreenWidth(context).toDouble(), dpToPx(120.0f).toDouble())

        @JvmStatic
        fun toSpeakerItems(list: ArrayList<Speaker>, id: Int): ArrayList<SpeakerItem> = markSelectedAddress(list, id)

        /** Null and "" count as empty; unlike isBlank, spaces do not. */
        @JvmStatic
        fun isEmpty(str: String?): Boolean = str.isNullOrEmpty()

        /**
         * Wraps each speaker in order, flagged true when its name parsed as an Int equals id.
         * Several speakers can match, a non-numeric name throws NumberFormatException, and an
         * empty list gives an empty result.
         */
        @JvmStatic
        fun markSelectedAddress(list: ArrayList<Speaker>, id: Int): ArrayList<SpeakerItem> {
            val templates = ArrayList<SpeakerItem>()
            for (i in list.indices) {
                if (id == list[i].name.toInt()) {
                    templates.add(SpeakerItem(list[i], true))
                } else {
                    templates.add(SpeakerItem(list[i], false))
                }
            }
            return templates
        }
    }

}
