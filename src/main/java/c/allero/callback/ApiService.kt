/*
 * Declares the HTTP endpoints as a Retrofit interface: each method is a form-encoded POST whose
 * @Field names become the body's keys, and it returns an unexecuted Call that the caller must
 * enqueue or execute. Paths begin with "/", so Retrofit resolves them from the host root of the
 * base URL set on the Retrofit instance that creates this interface. Responses are turned into the
 * Beean and other model types by that instance's converter.
 */
package c.allero.callback

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import c.allero.air.aftersales.BeeanAftersales
import c.allero.air.beean.BeeanProjectItemInfo
import c.allero.utils.data.BeeanActiviteData
import c.allero.utils.data.BeeanLoginBackData
import c.allero.utils.data.BeeanUpdteUserInfoData
import c.allero.utils.data.BeeanUserInfoData
import c.allero.utils.data.BeeanVerficationData
import c.allero.utils.data.TranslationRegisterBack
import com.allero.base.model.ProjectInfo

interface ApiService {

    /**
     * Three register methods share the registe path and differ in fields; regist_type tells the
     * server which form is sent.
     */
    @FormUrlEncoded
    @POST("/api/user/registe ")
    fun register(@Field("regist_type") regist_type: String, @Field("phone_number") phone_number: String, @Field("code") code: String): Call<BeeanVerficationData>

    @FormUrlEncoded
    @POST("/api/user/registe")
    fun registerByOpenId(@Field("regist_type") regist_type: String, @Field("phone_number") phone_number: String, @Field("openid") openid: String, @Field("verification_code") verification_code: String, @Field("code") code: String): Call<BeeanVerficationData>

    /**
     * Field strings are sent verbatim, so spellings such as passward must match the server;
     * renaming the Kotlin parameter alone changes nothing on the wire.
     */
    @FormUrlEncoded
    @POST("/api/user/registe ")
    fun registerWithPassword(@Field("regist_type") regist_type: String, @Field("phone_number") phone_number: String, @Field("passward") passward: String, @Field("verification_code") verification_code: String, @Field("code") code: String, @Field("salt") salt: String): Call<TranslationRegisterBack>

    /**
     * Called at start-up with the stored token, and the encoded auth code as code.
     */
    @FormUrlEncoded
    @POST("/api/user/activite")
    fun activateUser(@Field("token") token: String, @Field("code") code: String): Call<BeeanActiviteData>

    /**
     * login and loginWithPassword send the same four fields to the same path; loginWithOpenId
     * swaps phone and password for open_id and data, with login_type telling them apart.
     */
    @FormUrlEncoded
    @POST("/api/user/login")
    fun loginWithPassword(@Field("login_type") login_type: String, @Field("phone_number") phone_number: String, @Field("passward") passward: String, @Field("code") code: String): Call<BeeanLoginBackData>

    @FormUrlEncoded
    @POST("/api/user/login")
    fun login(@Field("login_type") login_type: String, @Field("phone_number") phone_number: String, @Field("passward") passward: String, @Field("code") code: String): Call<BeeanLoginBackData>

    @FormUrlEncoded
    @POST("/api/user/login")
    fun loginWithOpenId(@Field("login_type") login_type: String, @Field("open_id") open_id: String, @Field("data") data: String, @Field("code") code: String): Call<BeeanLoginBackData>

    @FormUrlEncoded
    @POST("/api/user/update/passward ")
    fun resetPassword(@Field("phone_number") phone_number: String, @Field("passward") passward: String, @Field("salt") salt: String, @Field("verification_code") verification_code: String, @Field("code") code: String): Call<TranslationRegisterBack>

    /**
     * getUserInfo and updateUserInfo both carry token, ver and code; the update adds flag and the
     * profile fields email, xm, sex and birthday.
     */
    @FormUrlEncoded
    @POST("/api/v/get/info/getuserinfo")
    fun getUserInfo(@Field("token") token: String, @Field("ver") ver: String, @Field("code") code: String): Call<BeeanUserInfoData>

    @FormUrlEncoded
    @POST("/api/v/get/info/updateuserinfo")
    fun updateUserInfo(@Field("token") token: String, @Field("ver") ver: String, @Field("flag") flag: String, @Field("code") code: String,
                       @Field("email") email: String, @Field("xm") xm: String, @Field("sex") sex: String, @Field("birthday") birthday: String): Call<BeeanUpdteUserInfoData>

    @FormUrlEncoded
    @POST("/api/v/get/info/project/s")
    fun getProjectList(@Field("token") token: String, @Field("ver") ver: String, @Field("code") code: String, @Field("is_after_sale") is_after_sale: String): Call<ProjectInfo>


    /**
     * Like getProjectList it carries is_after_sale, and adds flag, mn and the start and stop time
     * fields.
     */
    @FormUrlEncoded
    @POST("/api/v/get/info/project/data/s")
    fun getProjectInfo(@Field("token") token: String, @Field("ver") ver: String, @Field("code") code: String, @Field("flag") flag: String,
                       @Field("mn") mn: String, @Field("start_time_strap") start_time_strap: String, @Field("stop_time_strap") stop_time_strap: String, @Field("is_after_sale") is_after_sale: String): Call<BeeanProjectItemInfo>

    /**
     * The three aftersales calls key on mn, send no token and all return BeeanAftersales.
     */
    @FormUrlEncoded
    @POST("/api/v/get/info/update/aftersales")
    fun updateAftersales(@Field("mn") mn: String, @Field("ver") ver: String, @Field("flag") flag: String, @Field("is_after_sale") is_after_sale: String): Call<BeeanAftersales>


    /**
     * Sends five fz fields, fz0 through fz4, besides flag and flag_type.
     */
    @FormUrlEncoded
    @POST("/api/v/get/info/update/aftersales/fzstate?")
    fun getAftersalesInfo(@Field("mn") mn: String, @Field("ver") ver: String, @Field("code") code: String, @Field("flag") flag: String,
                          @Field("flag_type") flag_type: String, @Field("fz0") fz0: String, @Field("fz1") fz1: String, @Field("fz2") fz2: String,
                          @Field("fz3") fz3: String, @Field("fz4") fz4: String): Call<BeeanAftersales>

    @FormUrlEncoded
    @POST("/api/v/get/info/update/aftersales/state")
    fun updateAftersalesState(@Field("mn") mn: String, @Field("ver") ver: String, @Field("state") state: String): Call<BeeanAftersales>

}
