package com.rainy.dialog;

/**
 * The data-binding mapper of this library module: its dialogs bind the app's layouts, so it maps
 * none of its own.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
