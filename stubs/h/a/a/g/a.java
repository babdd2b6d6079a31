// Stand-in for the request client (see k.f.i.r): an observer whose answers go to d.
package h.a.a.g;

import io.reactivex.observers.DisposableObserver;

public abstract class a<T> extends DisposableObserver<T> {
  public abstract void d(T t);

  @Override public void onNext(T t) {
    d(t);
  }
}
