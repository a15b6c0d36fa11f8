/*
 * Lifecycleable whose subject carries RxLifecycle ActivityEvent values for activity binding.
 */
package com.evvovik.android.stock.impl.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {

}
