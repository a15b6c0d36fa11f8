/*
 * Static helpers that turn a page or a Lifecycleable into an RxLifecycle transformer, so an Rx
 * stream ends at a chosen or a matching lifecycle event. The Page overloads test the runtime type,
 * cast, and delegate to the Lifecycleable overloads, which read provideLifecycleSubject.
 */
package com.evvovik.android.stock.impl.lifecycle;

import com.evvovik.android.stock.runtime.interfaces.Page;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.trello.rxlifecycle2.internal.Preconditions;

import io.reactivex.annotations.NonNull;

public class RxLifecycleUtils {

    /**
     * The class is static-only, and the throwing constructor blocks instantiation, including
     * through reflection.
     */
    private RxLifecycleUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }


    /**
     * Null is rejected first. A page that is not an ActivityLifecycleable gets an
     * IllegalArgumentException with a readable message instead of a ClassCastException from the
     * cast.
     */
    public static <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Page page, ActivityEvent event) {
        Preconditions.checkNotNull(page, "view == null");
        if (!(page instanceof ActivityLifecycleable)) {
            throw new IllegalArgumentException("view isn't ActivityLifecycleable");
        }
        return bindUntilEvent((ActivityLifecycleable) page, event);
    }


    public static <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Page page, FragmentEvent event) {
        Preconditions.checkNotNull(page, "view == null");
        if (!(page instanceof FragmentLifecycleable)) {
            throw new IllegalArgumentException("view isn't FragmentLifecycleable");
        }
        return bindUntilEvent((FragmentLifecycleable) page, event);
    }


    /**
     * The returned transformer ends the stream when the subject emits an event equal to event. For
     * example, passing PAUSE ends the stream at the next pause.
     */
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(@NonNull Lifecycleable<R> lifecycleable, R event) {
        Preconditions.checkNotNull(lifecycleable, "lifecycleable == null");
        return RxLifecycle.bindUntilEvent(lifecycleable.provideLifecycleSubject(), event);
    }


    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Page page) {
        Preconditions.checkNotNull(page, "view == null");
        if (!(page instanceof Lifecycleable)) {
            throw new IllegalArgumentException("view isn't Lifecycleable");
        }
        return bindToLifecycle((Lifecycleable) page);
    }

    /**
     * The activity type is tested before the fragment type, so an object implementing both binds
     * as an activity. RxLifecycleAndroid then picks the closing event from the last event seen, so
     * subscribing after RESUME ends the stream at PAUSE.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Lifecycleable lifecycleable) {
        Preconditions.checkNotNull(lifecycleable, "lifecycleable == null");
        if (lifecycleable instanceof ActivityLifecycleable) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleable) lifecycleable).provideLifecycleSubject());
        } else if (lifecycleable instanceof FragmentLifecycleable) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleable) lifecycleable).provideLifecycleSubject());
        }

        throw new IllegalArgumentException("Lifecycleable not match");
    }
}
