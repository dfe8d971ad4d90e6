/*
 * Declares an empty final class with no fields or methods.
 */
package com.welsalia.stop.watch.dialog;

public final class DialogPlaceholder {}
