// Stand-in for the request client (see k.f.i.r): drops an answer once its activity is destroyed.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;

public class h_2 {
  private final LifecycleOwner owner;

  private h_2(LifecycleOwner owner) {
    this.owner = owner;
  }

  public static h_2 c(LifecycleOwner owner) {
    return new h_2(owner);
  }

  void bind(Disposable disposable) {
    owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
      if (event == Lifecycle.Event.ON_DESTROY) {
        disposable.dispose();
      }
    });
  }
}
