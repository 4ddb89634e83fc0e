package c.allero.activity;

import android.os.Handler;
import android.os.Looper;

import allero.utils.SocketConfig;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Application the manifest names. It holds the one Retrofit that every screen builds its
 * ApiService from; the system property allero.api.url points it away from SocketConfig's server.
 */
public class App extends BaseApplication {
    private static App instance;
    private Retrofit retrofit;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    public Retrofit getRetrofit() {
        if (retrofit == null) {
            String baseUrl = System.getProperty("allero.api.url",
                    SocketConfig.Companion.getBaseUrl() + SocketConfig.Companion.getPort() + "/");
            // Answers arrive on the main thread, as Retrofit delivers them on Android.
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }
}
