/*
 * Declares the HTTP calls the app makes, each returning the raw ResponseBody so callers parse it
 * themselves. getRanged gives back a Call that the caller runs later. The others are suspend
 * functions returning Response, so the caller can check the status code and body.
 */
package network.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import ym.d_2
import ym.e_2
import ym.f_2
import ym.i_2
import ym.j_2
import ym.l_2
import ym.o_2
import ym.p_2
import ym.r_2
import ym.s_2
import ym.u_2
import ym.w_2
import ym.y_2

interface ApiService {

    @f_2
    @w_2
    fun getRanged(@i_2("RANGE") rangeHeader: String, @y_2 url: String): Call<ResponseBody>

    @o_2("{path}")
    suspend fun postBody(@s_2(value = "path", encoded = true) path: String, @j_2 headers: HashMap<String, String>, @ym.a_2 map: RequestBody): Response<ResponseBody>

    @e_2
    @o_2("{path}")
    suspend fun postJson(@s_2(value = "path", encoded = true) path: String, @j_2 headers: HashMap<String, String>, @d_2 maps: HashMap<String, Any>): Response<ResponseBody>

    @l_2
    @o_2
    suspend fun uploadMultipart(@y_2 path: String, @j_2 headers: HashMap<String, String>, @u_2 fields: Map<String, @JvmSuppressWildcards Any>, @r_2 files: Map<String, @JvmSuppressWildcards RequestBody>): Response<ResponseBody>

    @ym.b
    suspend fun putForm(@y_2 path: String, @j_2 headers: HashMap<String, String>, @u_2 fields: Map<String, @JvmSuppressWildcards Any>): Response<ResponseBody>

    @p_2
    suspend fun patchJson(@y_2 path: String, @j_2 headers: HashMap<String, String>, @d_2 bundle: HashMap<String, Any>): Response<ResponseBody>
}
