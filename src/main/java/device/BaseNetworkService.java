package device;

import app.retrofit.coroutine.a_2;
import app.retrofit.coroutine.b0_2;
import app.retrofit.coroutine.e_2;
import app.retrofit.coroutine.g_2;
import app.retrofit.coroutine.q_2;
import app.retrofit.coroutine.u_2;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import m3.j_2;
import m3.w_2;
import m3.z_2;

import o3.o_2;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import p3.p_2;

public abstract class BaseNetworkService<T> {
    public final b0_2 retrofit;

    public abstract void configureClient(OkHttpClient.Builder builder);

    public abstract String getBaseUrl();

    /**
     * getBaseUrl and configureClient are called from this constructor, before subclass fields are
     * initialised. Overrides must not read subclass instance state.
     */
    public BaseNetworkService() {
        u_2 platform = u_2.c;
        List converterFactories = new ArrayList();
        List callAdapterFactories = new ArrayList();
        String baseUrl = getBaseUrl(); // Abstract metot, alt sınıf tarafından sağlanacak
        if (baseUrl == null) {
            throw new NullPointerException("baseUrl == null");
        }
        // HttpUrl.get throws IllegalArgumentException on a malformed URL, so the null branch below
        // does not catch parse errors.
        HttpUrl httpUrlParse = HttpUrl.get(baseUrl);
        if (httpUrlParse == null) {
            throw new NullPointerException("baseUrl == null");
        }
        List<String> listPathSegments = httpUrlParse.pathSegments();
        // The last path segment is "" only when the URL ends in "/". For example, ".../api/"
        // passes and ".../api" is rejected, because relative endpoint paths would replace a final
        // "api".
        if (!"".equals(listPathSegments.get(listPathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + ((Object) httpUrlParse));
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Genel ayarlar
        builder.connectTimeout(30, TimeUnit.SECONDS);
        // The 30-second timeouts are set before configureClient, so a subclass can override any of
        // them.
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        // Özelleştirilebilir ayarlar için configureClient çağrısı
        configureClient(builder);
        OkHttpClient client = builder.build();
        if (client == null) {
            throw new NullPointerException("client == null");
        }
        // Every setting of a default-constructed instance is copied into locals, and a new
        // instance is then rebuilt from those locals.
        j_2 defaultGson = new j_2();
        o_2 defaultExcluder = o_2.g;
        HashMap instanceCreators = new HashMap();
        List<z_2> factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList();

        o_2 excluder = defaultGson.f;
        m3.d_2 fieldNamingStrategy = defaultGson.g;
        instanceCreators.putAll(defaultGson.h);
        boolean serializeNulls = defaultGson.i;
        boolean complexMapKeySerialization = defaultGson.j;
        boolean generateNonExecutableJson = defaultGson.k;
        boolean escapeHtmlChars = defaultGson.l;
        boolean prettyPrinting = defaultGson.m;
        boolean lenient = defaultGson.n;
        boolean serializeSpecialFloatingPointValues = defaultGson.o;
        w_2 longSerializationPolicy = defaultGson.s;
        String datePattern = defaultGson.p;
        int dateStyle = defaultGson.q;
        int timeStyle = defaultGson.r;
        factories.addAll(defaultGson.t);
        hierarchyFactories.addAll(defaultGson.u);

        // Order matters: registered factories come first, reversed, then hierarchy factories,
        // reversed, then up to three date entries. The +3 capacity covers those three.
        int factoryCount = factories.size();
        List allFactories = new ArrayList(hierarchyFactories.size() + factoryCount + 3);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        List reversedHierarchyFactories = new ArrayList(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        // Tarih deseni veya stili ayarlıysa tarih adaptörlerini ekle
        dateAdapters:
        {
            m3.a_2 dateAdapter;
            m3.a_2 timestampAdapter;
            m3.a_2 sqlDateAdapter;
            // A blank or whitespace-only pattern counts as unset and falls through to the style
            // values.
            if (datePattern != null && !"".equals(datePattern.trim())) {
                dateAdapter = new m3.a_2(Date.class, datePattern);
                timestampAdapter = new m3.a_2(Timestamp.class, datePattern);
                sqlDateAdapter = new m3.a_2(java.sql.Date.class, datePattern);
            } else {
                // With no pattern, a value of 2 for either style adds no date entries at all.
                if (dateStyle == 2 || timeStyle == 2) {
                    break dateAdapters;
                }
                dateAdapter = new m3.a_2(Date.class, dateStyle, timeStyle);
                timestampAdapter = new m3.a_2(Timestamp.class, dateStyle, timeStyle);
                sqlDateAdapter = new m3.a_2(java.sql.Date.class, dateStyle, timeStyle);
            }
            z_2 dateTypeFactory = p3.o_2.a_5;
            allFactories.add(new p_2(Date.class, dateAdapter));
            allFactories.add(new p_2(Timestamp.class, timestampAdapter));
            allFactories.add(new p_2(java.sql.Date.class, sqlDateAdapter));
        }
        j_2 gson = new j_2(excluder, fieldNamingStrategy, instanceCreators, serializeNulls, complexMapKeySerialization, generateNonExecutableJson, escapeHtmlChars, prettyPrinting, lenient, serializeSpecialFloatingPointValues, longSerializationPolicy, datePattern, dateStyle, timeStyle, factories, hierarchyFactories, allFactories);
        converterFactories.add(new k7.a_2(gson));

        Executor callbackExecutor = platform.a();
        List adapterFactories = new ArrayList(callAdapterFactories);
        g_2 defaultCallAdapterFactory = new g_2(callbackExecutor);
        // When platform.a is set, e_2.a is placed before the default adapter factory. Otherwise
        // only the default is used.
        adapterFactories.addAll(platform.a ? Arrays.asList(e_2.a, defaultCallAdapterFactory) : Collections.singletonList(defaultCallAdapterFactory));
        List allConverterFactories = new ArrayList(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // a_2 is always the first converter, followed by the one built above. q_2.a is appended
        // only when platform.a is set, and the capacity counts that optional entry.
        allConverterFactories.add(new a_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(q_2.a) : Collections.emptyList());
        this.retrofit = new b0_2(client, httpUrlParse, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
    }
}
