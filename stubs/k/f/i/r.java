/*
 * Stand-in for the request client: posts the parameters as JSON to the server address plus the
 * path (OkHttp), and parses the answer into the given class (Gson).
 */
package k.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.f_2;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class r {
  private static final OkHttpClient CLIENT = new OkHttpClient();
  private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
  private static String domain;

  private final String path;
  final Map<String, Object> params = new LinkedHashMap<>();

  r(String path) {
    this.path = path;
  }

  /** The server address that every path is resolved against. */
  public static void setDomain(String url) {
    domain = url;
  }

  public <T> f_2<T> b(Class<T> type) {
    String url = domain + path;
    String body = new Gson().toJson(params);
    return new f_2<>(Observable.fromCallable(() -> {
      Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build();
      try (Response response = CLIENT.newCall(request).execute()) {
        if (!response.isSuccessful()) {
          throw new IOException("HTTP " + response.code());
        }
        return new Gson().fromJson(response.body().string(), type);
      }
    }));
  }
}
