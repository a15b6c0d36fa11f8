package com.evvovik.stock.dszt.mvp.base;

import rx.Observer;

/**
 * Observer for the dszt presenters; each subclass handles completion, error and result itself.
 */
public abstract class ComObserver<T> implements Observer<T> {
}
