package device;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.app.LemonApplication;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The app's Retrofit setup. The base URL is the system property lemon.base.url when it is set,
 * else the string resource base_url; every request and response is logged through NetworkLogger.
 */
public final class RetrofitHolder extends BaseNetworkService<ReportApi> {
    public static final String BASE_URL_PROPERTY = "lemon.base.url";

    @Override
    public String getBaseUrl() {
        // Any non-null property value overrides the resource string.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        return baseUrl != null ? baseUrl : LemonApplication.getAppContext().getString(R.string.base_url);
    }

    @Override
    public void configureClient(OkHttpClient.Builder builder) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(NetworkLogger.INSTANCE);
        // At BODY level, the headers and bodies of every call are written to NetworkLogger.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);
    }
}
