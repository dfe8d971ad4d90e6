package ym

// The Retrofit HTTP annotations under the short names the callers were built with.
typealias a_2 = retrofit2.http.Body
typealias b = retrofit2.http.DELETE
typealias d_2 = retrofit2.http.FieldMap
typealias e_2 = retrofit2.http.FormUrlEncoded
typealias f_2 = retrofit2.http.GET
typealias i_2 = retrofit2.http.Header
typealias j_2 = retrofit2.http.HeaderMap
typealias l_2 = retrofit2.http.Multipart
typealias o_2 = retrofit2.http.POST
typealias p_2 = retrofit2.http.PUT
typealias r_2 = retrofit2.http.PartMap
typealias s_2 = retrofit2.http.Path
typealias u_2 = retrofit2.http.QueryMap
typealias w_2 = retrofit2.http.Streaming
typealias y_2 = retrofit2.http.Url
