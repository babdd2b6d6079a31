// Stand-in for the request client (see r): n names the path, d adds a parameter.
package k.f.i;

public class p extends r {
  private p(String path) {
    super(path);
  }

  public static p n(String path) {
    return new p(path);
  }

  public p d(String key, Object value) {
    params.put(key, value);
    return this;
  }
}
