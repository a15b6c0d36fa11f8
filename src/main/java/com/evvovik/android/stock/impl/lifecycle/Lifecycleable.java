/*
 * Components implementing this hand out the Subject that RxLifecycleUtils binds streams against.
 */
package com.evvovik.android.stock.impl.lifecycle;

import androidx.annotation.NonNull;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {

    @NonNull
    Subject<E> provideLifecycleSubject();
}
