package com.google.android.gms.c;

import com.google.android.gms.common.internal.af;

import java.util.concurrent.Executor;

final class r<TResult> extends e<TResult> {
    private final Object a = new Object();
    private final p<TResult> b = new p<>();
    private boolean c;
    private TResult d;
    private Exception e;

    private final void e() {
        af.a(this.c, "Task is not yet complete");
    }

    private final void f() {
        af.a(!this.c, "Task is already complete");
    }

    private final void g() {
        synchronized(this.a) {
            if(!this.c) {
                return;
            }
        }

        this.b.a(this);
    }

    @Override
    public final e<TResult> a(Executor executor, a_2<TResult> onCompleteListener) {
        this.b.a(new i(executor, onCompleteListener));
        this.g();
        return this;
    }

    @Override
    public final e<TResult> a(Executor executor, b_2 onFailureListener) {
        this.b.a(new k(executor, onFailureListener));
        this.g();
        return this;
    }

    @Override
    public final e<TResult> a(Executor executor, c_2<? super TResult> onSuccessListener) {
        this.b.a(new m(executor, onSuccessListener));
        this.g();
        return this;
    }

    public final void a(Exception exception) {
        af.a(exception, "Exception must not be null");
        synchronized(this.a) {
            this.f();
            this.c = true;
            this.e = exception;
        }

        this.b.a(this);
    }

    public final void a(TResult result) {
        synchronized(this.a) {
            this.f();
            this.c = true;
            this.d = result;
        }

        this.b.a(this);
    }

    @Override
    public final boolean a() {
        synchronized(this.a) {
            return this.c;
        }
    }

    @Override
    public final boolean b() {
        synchronized(this.a) {
            return this.c && this.e == null;
        }
    }

    public final boolean b(Exception exception) {
        af.a(exception, "Exception must not be null");
        synchronized(this.a) {
            if(this.c) {
                return false;
            } else {
                this.c = true;
                this.e = exception;
            }
        }

        this.b.a(this);
        return true;
    }

    public final boolean b(TResult result) {
        synchronized(this.a) {
            if(this.c) {
                return false;
            } else {
                this.c = true;
                this.d = result;
            }
        }

        this.b.a(this);
        return true;
    }

    @Override
    public final TResult c() {
        synchronized(this.a) {
            this.e();
            if(this.e != null) {
                throw new d(this.e);
            } else {
                return this.d;
            }
        }
    }

    @Override
    public final Exception d() {
        synchronized(this.a) {
            return this.e;
        }
    }
}
