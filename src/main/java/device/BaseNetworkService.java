/*
 * Builds a Retrofit instance once, in the constructor, from a subclass-supplied base URL and an
 * OkHttp client with 30-second connect, read and write timeouts plus subclass settings, using a
 * Gson converter. Both abstract methods run during the superclass constructor, so they must not
 * rely on the subclass's own fields.
 */
package device;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseNetworkService<T> {
    public final Retrofit retrofit;

    public abstract void configureClient(OkHttpClient.Builder builder);

    public abstract String getBaseUrl();

    public BaseNetworkService() {
        String baseUrl = getBaseUrl(); // Abstract metot, alt sınıf tarafından sağlanacak
        if (baseUrl == null) {
            throw new NullPointerException("baseUrl == null");
        }
        HttpUrl httpUrl = HttpUrl.get(baseUrl);
        if (httpUrl == null) {
            throw new NullPointerException("baseUrl == null");
        }
        List<String> pathSegments = httpUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Genel ayarlar
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        // Özelleştirilebilir ayarlar için configureClient çağrısı
        configureClient(builder);
        OkHttpClient client = builder.build();
        if (client == null) {
            throw new NullPointerException("client == null");
        }
        Gson gson = new GsonBuilder().create();
        this.retrofit = new Retrofit.Builder().baseUrl(httpUrl).client(client).addConverterFactory(GsonConverterFactory.create(gson)).build();
    }
}
