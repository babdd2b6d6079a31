/*
 * Stand-in for RxHttp: posts the parameters as JSON to the server address plus the path (OkHttp),
 * off the main thread, and parses the answer into the given class (Gson).
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class RxHttp {
  private static final OkHttpClient CLIENT = new OkHttpClient();
  private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
  private static String domain;

  private final String path;
  final Map<String, Object> params = new LinkedHashMap<>();

  RxHttp(String path) {
    this.path = path;
  }

  /** The server address that every path is resolved against. */
  public static void setDomain(String url) {
    domain = url;
  }

  public static RxHttpJsonParam postJson(String path) {
    return new RxHttpJsonParam(path);
  }

  public <T> Observable<T> asClass(Class<T> type) {
    String url = domain + path;
    String body = new Gson().toJson(params);
    return Observable.fromCallable(() -> {
      Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build();
      try (Response response = CLIENT.newCall(request).execute()) {
        if (!response.isSuccessful()) {
          throw new IOException("HTTP " + response.code());
        }
        return new Gson().fromJson(response.body().string(), type);
      }
    }).subscribeOn(Schedulers.io());
  }
}
