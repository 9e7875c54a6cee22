package com.up.update;

import app.update.core.ProgressResponseBody;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Holds one Retrofit download API, built once per Net and shared through getInstance().
 */
public class Net
{
    public DownloadApi api;
    public static volatile Net instance;

    public interface DownloadApi
    {
        @Streaming
        @GET
        Call<ResponseBody> downloadFile(@Url String url);
    }

    /**
     * Every call builds a new client; the constructor calls it once per Net.
     */
    public static OkHttpClient createClient()
    {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addNetworkInterceptor(new Interceptor()
                {
                    @Override
                    public Response intercept(Chain chain) throws IOException
                    {
                        Response originalResponse = chain.proceed(chain.request());
                        //将响应参数设置到ProgressResponseBody中
                        return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body()))
                                .build();
                    }
                })
                .build();
    }

    public Net()
    {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.baidu.com")
                .client(createClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        api = retrofit.create(DownloadApi.class);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * constructing a Net.
     */
    public static final Net getInstance()
    {
        if (instance == null)
        {
            synchronized (Net.class)
            {
                if (instance == null)
                    instance = new Net();
            }
        }
        return instance;
    }

    public DownloadApi getApi()
    {
        return api;
    }
}
