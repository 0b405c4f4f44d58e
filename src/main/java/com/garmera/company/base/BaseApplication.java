/*
 * Process start-up. onCreate stores the singleton, initialises the utilities and installs one
 * OkHttpClient that serves both OkGo and Glide, then sets up ARouter's routes. The client's
 * interceptor reads the api.url system property on every request, so changing the property
 * redirects later calls without rebuilding the client. The greenDAO session opens only on the
 * first getDaoSession call, which relies on onCreate having already set app.
 */
package com.garmera.company.base;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.garmera.company.gen.DaoMaster;
import com.garmera.company.gen.DaoSession;
import com.lzy.okgo.OkGo;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Application: initialises the utilities, the HTTP client (also Glide's), the router and the local draft database.
 */
public class BaseApplication extends Application {

    /**
     * System property naming another server (e.g. http://127.0.0.1:8089); when set, every request
     * goes to that scheme, host and port, keeping its path and query.
     */
    public static final String PROPERTY_API_URL = "api.url";

    /**
     * File name that DevOpenHelper opens, or creates on first use.
     */
    private static final String DATABASE_NAME = "company.db";

    private static BaseApplication app;

    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // getApp and getDaoSession both read this static field; a call made before this line sees
        // null.
        app = this;
        daoSession = null;
        Utils.init(this);
        // OkGo has to hold the client before the Glide loader factory on the next line reads it
        // back from OkGo.
        OkGo.getInstance().init(this).setOkHttpClient(buildHttpClient());
        // Images go through the same client, so they follow api.url too.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(OkGo.getInstance().getOkHttpClient()));
        initRouter();
    }

    public static BaseApplication getApp() {
        return app;
    }

    /**
     * Session on the app's SQLite file, opened on first use.
     */
    public static synchronized DaoSession getDaoSession() {
        // synchronized, so two threads calling at the same time cannot open two helpers or two
        // sessions on the same file.
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app, DATABASE_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    private static OkHttpClient buildHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The property is read per request, not when the client is built.
                    String apiUrl = System.getProperty(PROPERTY_API_URL);
                    // A missing, empty or unparsable value makes HttpUrl.parse yield null or skip
                    // the parse, and the request then goes out unchanged.
                    HttpUrl target = TextUtils.isEmpty(apiUrl) ? null : HttpUrl.parse(apiUrl);
                    if (target == null) {
                        return chain.proceed(request);
                    }
                    // Only scheme, host and port are replaced; path, query, headers and body stay
                    // as they were. When the property names no port, target.port() gives the
                    // scheme's default, 80 for http and 443 for https.
                    HttpUrl url = request.url().newBuilder()
                            .scheme(target.scheme())
                            .host(target.host())
                            .port(target.port())
                            .build();
                    return chain.proceed(request.newBuilder().url(url).build());
                })
                .build();
    }

    /**
     * The order is fixed. Framework routes are registered first, init then runs with them, and the
     * app's groups are added afterwards through ARouter.getInstance(), which needs init to have
     * run.
     */
    private void initRouter() {
        // ARouter's own routes (interceptor and autowired services) must be known before init;
        // neither dex scanning nor the register plugin runs in this build.
        registerBeforeInit(
                "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
        ARouter.init(this);
        // The app's own route groups, through the public API.
        addRouteGroups(new ARouter$$Root$$app());
    }

    /**
     * ARouter#addRouteGroup(IRouteGroup), once per group that the root lists.
     */
    private static void addRouteGroups(IRouteRoot root) {
        // The root fills a map from group name to group class. Each class is built through its
        // public no-argument constructor and handed to ARouter.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        root.loadInto(groups);
        for (Map.Entry<String, Class<? extends IRouteGroup>> e : groups.entrySet()) {
            IRouteGroup group;
            try {
                group = e.getValue().getConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                // Any group that cannot be built ends start-up, with the group name in the
                // message, instead of silently leaving its routes unknown.
                throw new IllegalStateException("Cannot create route group " + e.getKey(), ex);
            }
            if (!ARouter.getInstance().addRouteGroup(group)) {
                // A group that ARouter rejects also stops start-up rather than being skipped.
                throw new IllegalStateException("ARouter refused route group " + e.getKey());
            }
        }
    }

    /**
     * ARouter 1.5.2 has no public API for this: calls the private static
     * LogisticsCenter.register(String), the method the arouter-register plugin's code calls.
     */
    private static void registerBeforeInit(String... classNames) {
        try {
            // getDeclaredMethod together with setAccessible reaches the private method. If the
            // method is absent, start-up fails with the IllegalStateException below.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String className : classNames) {
                // The receiver is null because the method is static. Names are registered in the
                // order given, so the root comes before the providers.
                register.invoke(null, className);
            }
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("ARouter LogisticsCenter.register(String) not available", ex);
        }
    }
}
