/*
 * Builds one shared Retrofit instance and hands out service implementations from it. The instance
 * is created on the first getInstance call through the holder class. Its constructor wires an
 * OkHttp client with a silent logging interceptor, a pass-through request interceptor and fixed
 * timeouts. It then adds RxJava2 call adaptation and Gson conversion on BaseUrlConfig's API
 * address, and callers use create to get an implementation such as ApiService.
 */
package com.sc.givegiftapp.net.manager;

import android.content.Context;

import com.sc.givegiftapp.net.common.BaseUrlConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    /**
     * 默认超时时间5S
     */
    private static final int DEFAULT_TIME_OUT = 5;
    /**
     * 默认读取超时时间10S
     */
    private static final int DEFAULT_READ_TIME_OUT = 10;

    private Retrofit mRetrofit;
    private Context context;

    /**
     * context must be non-null, since getApplicationContext is called on it before the service is
     * created.
     */
    public <T> T create(Context context, final Class<T> service) {
        // Each call overwrites the stored context with the caller's application context, so no
        // closed screen is held.
        this.context = context.getApplicationContext();
        return mRetrofit.create(service);
    }

    private RetrofitManager() {

        //日志拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE makes this interceptor log nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        RequestInterceptor requestInterceptor = new RequestInterceptor();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        //添加请求拦截器
        builder.addInterceptor(requestInterceptor);

        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS); //连接超时时间
        builder.writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS); //写操作超时时间
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS); //读操作超时时间

        // The base URL is read here once, so later changes to BaseUrlConfig.BASE_URL_API do not
        // reach this instance; Retrofit also rejects a base URL without a trailing slash.
        mRetrofit = new Retrofit.Builder()
                .client(builder.build())//设置okhttp
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseUrlConfig.BASE_URL_API)
                .build();
    }


    public static RetrofitManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialised, which the JVM does lazily and only
         * once, even under concurrent getInstance calls.
         */
        private static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    /**
     * 请求拦截器，原样转发请求
     */
    private class RequestInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(chain.request());
        }
    }
}
