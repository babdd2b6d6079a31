// Stand-in for RxLife: delivers on the main thread and stops once the owner is destroyed.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxLife {
  public static <T> ObservableConverter<T, Observable<T>> asOnMain(LifecycleOwner owner) {
    return upstream -> upstream.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable ->
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
          if (event == Lifecycle.Event.ON_DESTROY) {
            disposable.dispose();
          }
        }));
  }
}
