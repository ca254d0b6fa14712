/*
 * Retrofit interface for the wallpaper backend: each method maps one HTTP call and returns the
 * body parsed into ApiResData. Paged lists take a page number and page size and return
 * LoadMoreData items. Paths without a leading slash resolve under the base URL's path, while paths
 * starting with / resolve from the host root.
 */
package device

import com.lemon.wallpaper.bean.ApiResData
import com.lemon.wallpaper.bean.CategoryBean
import com.lemon.wallpaper.bean.ExploreInfoBean
import com.lemon.wallpaper.bean.ImageReportInfo
import com.lemon.wallpaper.bean.LoadMoreData
import com.lemon.wallpaper.bean.UploadImageBean
import com.lemon.wallpaper.bean.WallpaperBean

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import okhttp3.MultipartBody

/**
 * Endpoint declarations. Every call is suspending, so callers run it inside a coroutine.
 */
interface ReportApi {
    /**
     * The report object goes out as the request body, serialized by the converter the Retrofit
     * instance is built with.
     */
    @POST("api/lemon/infringement/save")
    suspend fun reportInfringement(@Body imageReportInfo: ImageReportInfo): ApiResData<Unit>

    @Multipart
    @POST("api/lemon/user/upload")
    suspend fun uploadImage(@Part part: MultipartBody.Part): ApiResData<UploadImageBean>

    @GET("api/lemon/image/hot")
    suspend fun getHotWallpapers(@Query("curPage") page: Int, @Query("pageSize") limit: Int): ApiResData<LoadMoreData<WallpaperBean>>

    /**
     * Category and subcategory ids are sent as query strings together with the paging values.
     */
    @GET("api/lemon/image/get")
    suspend fun getWallpapers(@Query("categoryId") category: String, @Query("subcategoryId") subCategoryId: String, @Query("curPage") page: Int, @Query("pageSize") limit: Int): ApiResData<LoadMoreData<WallpaperBean>>

    /**
     * Sends imageId and op as an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST("api/lemon/user/collect")
    suspend fun collectWallpaper(@Field("imageId") imageId: String, @Field("op") op: String): ApiResData<Unit>

    @GET("api/lemon/tab/get")
    suspend fun getCategories(): ApiResData<List<CategoryBean>>

    /**
     * Form-encoded like collect, carrying only imageId, and resolved from the host root because of
     * the leading slash.
     */
    @FormUrlEncoded
    @POST("/api/lemon/user/download")
    suspend fun downloadWallpaper(@Field("imageId") imageId: String): ApiResData<Unit>

    @GET("/api/lemon/user/download/list")
    suspend fun getDownloadedWallpapers(@Query("curPage") curPage: Int, @Query("pageSize") pageSize: Int): ApiResData<LoadMoreData<WallpaperBean>>

    @GET("/api/lemon/user/collect/list")
    suspend fun getCollectedWallpapers(@Query("curPage") curPage: Int, @Query("pageSize") pageSize: Int): ApiResData<LoadMoreData<WallpaperBean>>
    /**
     * Same paging as the other lists, but the items are ExploreInfoBean rather than WallpaperBean.
     */
    @GET("api/lemon/discovery")
    suspend fun getDiscovery(@Query("curPage") curPage: Int, @Query("pageSize") pageSize: Int): ApiResData<LoadMoreData<ExploreInfoBean>>
}
