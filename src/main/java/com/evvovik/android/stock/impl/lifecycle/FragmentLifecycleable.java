/*
 * Lifecycleable whose subject carries RxLifecycle FragmentEvent values for fragment binding.
 */
package com.evvovik.android.stock.impl.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {

}
