/*
 * Declares no fields or methods, so instances differ only by identity and type.
 */
package com.evvovik.android.stock.hsapi.model;

public class HsTemplateSyncSuccess {
}
