/*
 * Marks a public one-argument method for Bus delivery; runtime retention lets Bus find the mark by
 * reflection.
 */
package com.brilerix.fxcenter.framework.xbus;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
