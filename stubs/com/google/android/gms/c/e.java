// Stands in for the Play Services Task base class.
package com.google.android.gms.c;

import java.util.concurrent.Executor;

public abstract class e<TResult> {
    public abstract e<TResult> a(Executor executor, a_2<TResult> onCompleteListener);

    public abstract e<TResult> a(Executor executor, b_2 onFailureListener);

    public abstract e<TResult> a(Executor executor, c_2<? super TResult> onSuccessListener);

    public abstract boolean a();

    public abstract boolean b();

    public abstract TResult c();

    public abstract Exception d();
}
