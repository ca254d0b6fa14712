package device;

import com.lemon.wallpaper.bean.ApiResData;
import com.lemon.wallpaper.bean.CategoryBean;
import com.lemon.wallpaper.bean.ExploreInfoBean;
import com.lemon.wallpaper.bean.ImageReportInfo;
import com.lemon.wallpaper.bean.LoadMoreData;
import com.lemon.wallpaper.bean.UploadImageBean;
import com.lemon.wallpaper.bean.WallpaperBean;

import java.util.List;

import l7.a_2;
import l7.c_2;
import l7.e_2;
import l7.f_2;
import l7.l_2;
import l7.o_2;
import l7.q_2;
import l7.t_2;

import okhttp3.MultipartBody;

import v5.m_2;

/**
 * Endpoint declarations. Each method ends with a continuation parameter and returns Object, so
 * every call is suspending and its result arrives through that continuation.
 */
public interface ReportApi {
    @o_2("api/lemon/infringement/save")
    Object reportInfringement(@a_2 ImageReportInfo imageReportInfo, y5.d_2<? super ApiResData<m_2>> continuation);

    @l_2
    @o_2("api/lemon/user/upload")
    Object uploadImage(@q_2 MultipartBody.Part part, y5.d_2<? super ApiResData<UploadImageBean>> continuation);

    /**
     * Paging values are sent exactly as passed. Nothing here checks that curPage or pageSize are
     * in range.
     */
    @f_2("api/lemon/image/hot")
    Object getHotWallpapers(@t_2("curPage") int curPage, @t_2("pageSize") int pageSize, y5.d_2<? super ApiResData<LoadMoreData<WallpaperBean>>> continuation);

    @f_2("api/lemon/image/get")
    Object getWallpapers(@t_2("categoryId") String categoryId, @t_2("subcategoryId") String subcategoryId, @t_2("curPage") int curPage, @t_2("pageSize") int pageSize, y5.d_2<? super ApiResData<LoadMoreData<WallpaperBean>>> continuation);

    /**
     * The op value is passed through as a string. Its accepted values are not checked here.
     */
    @e_2
    @o_2("api/lemon/user/collect")
    Object collectWallpaper(@c_2("imageId") String imageId, @c_2("op") String op, y5.d_2<? super ApiResData<m_2>> continuation);

    @f_2("api/lemon/tab/get")
    Object getCategories(y5.d_2<? super ApiResData<List<CategoryBean>>> continuation);

    /**
     * This path starts with "/", unlike the relative paths above. When the base URL has its own
     * path segments, the two forms resolve against different parts of it.
     */
    @e_2
    @o_2("/api/lemon/user/download")
    Object downloadWallpaper(@c_2("imageId") String imageId, y5.d_2<? super ApiResData<m_2>> continuation);

    @f_2("/api/lemon/user/download/list")
    Object getDownloadedWallpapers(@t_2("curPage") int curPage, @t_2("pageSize") int pageSize, y5.d_2<? super ApiResData<LoadMoreData<WallpaperBean>>> continuation);

    @f_2("/api/lemon/user/collect/list")
    Object getCollectedWallpapers(@t_2("curPage") int curPage, @t_2("pageSize") int pageSize, y5.d_2<? super ApiResData<LoadMoreData<WallpaperBean>>> continuation);
    @f_2("api/lemon/discovery")
    Object getDiscovery(@t_2("curPage") int curPage, @t_2("pageSize") int pageSize, y5.d_2<? super ApiResData<LoadMoreData<ExploreInfoBean>>> continuation);
}
