/*
 * Probes a URL with one GET on a shared OkHttp client and reports reachability through a callback.
 * OkHttp's threads run the request, and a Handler on the main looper carries the result back.
 */
package util;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UrlCheckUtil {

    public interface CheckCallback {
        void onResult(boolean reachable);
    }

    /**
     * One client for every check shares its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Asks the url off the main thread and answers on the main thread: true when the server
     * answers with success, false on an error status or a failed request.
     */
    public static void checkUrl(String url, CheckCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        // A malformed url throws from Request.Builder before any request is made, and the callback
        // is not called.
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any network error, such as a refused connection, counts as unreachable.
                main.post(() -> callback.onResult(false));
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean success = response.isSuccessful();
                // The status is read before close, and closing releases the connection since the
                // body is never read. Any 2xx status gives true; 404 or 500 gives false.
                response.close();
                main.post(() -> callback.onResult(success));
            }
        });
    }
}
