/*
 * Marks a class for PageProcesser to pick up at compile time; with SOURCE retention the mark is
 * dropped from the compiled class.
 */
package com.evvovik.android.annoation.pageframe.def;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Page {

}
