// Stand-in for RxHttp's JSON request (see RxHttp): add adds a parameter.
package rxhttp.wrapper.param;

public class RxHttpJsonParam extends RxHttp {
  RxHttpJsonParam(String path) {
    super(path);
  }

  public RxHttpJsonParam add(String key, Object value) {
    params.put(key, value);
    return this;
  }
}
