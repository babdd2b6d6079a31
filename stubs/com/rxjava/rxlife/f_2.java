// Stand-in for the request client (see k.f.i.r): runs it off the main thread, answers on it.
package com.rxjava.rxlife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class f_2<T> {
  private final Observable<T> source;
  private h_2 scope;

  public f_2(Observable<T> source) {
    this.source = source;
  }

  public f_2<T> g(h_2 scope) {
    this.scope = scope;
    return this;
  }

  public void a(h.a.a.g.a<T> observer) {
    source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    if (scope != null) {
      scope.bind(observer);
    }
  }
}
