/*
 * Holds constructor arguments through weak references, so subclasses can reach them by position
 * without keeping them alive. Subclasses can also check whether any argument has since been
 * collected.
 */
package com.evvovik.strategy.libmvp.observer;

import java.lang.ref.WeakReference;

public abstract class ObjectReference {

    WeakReference[] paramsWeakReference = null;

    public ObjectReference() {
    }

    public ObjectReference(Object... params) {
        if (params == null) return;
        int length = params.length;
        paramsWeakReference = new WeakReference[length];
        for (int i = 0; i < length; i++) {
            // A null argument leaves a null slot, which hasGC later treats as collected.
            if (params[i] != null)
                paramsWeakReference[i] = new WeakReference<Object>(params[i]);
        }
    }

    /**
     * 判断是否有参数已被回收
     */
    protected boolean hasGC() {
        if (paramsWeakReference == null){
            return false;
        }
        boolean hasBeenGC = false;
        int length = paramsWeakReference.length;
        for (int i = 0; i < length; i++) {
            WeakReference reference = paramsWeakReference[i];
            // A null slot and a cleared reference count the same, so one missing argument makes
            // the result true; with no arguments stored the result is false.
            if (reference == null || reference.get() == null) {
                hasBeenGC = true;
                break;
            }
        }
        return hasBeenGC;
    }

    /**
     * Returns null for an index past the end, a null slot or a collected object; the cast is
     * unchecked, so a wrong T fails at the caller's assignment.
     */
    public <T> T getParams(int index) {
        if (paramsWeakReference == null) return null;
        if (paramsWeakReference.length <= index) return null;
        WeakReference weakReference = paramsWeakReference[index];
        if (weakReference == null) return null;
        Object object = weakReference.get();
        if (object == null) return null;
        return (T) object;
    }

}
