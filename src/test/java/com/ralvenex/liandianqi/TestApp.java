package com.ralvenex.liandianqi;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;

/**
 * The app as Robolectric starts it for each test (it takes "Test" + the manifest's application name). The lifecycle
 * library keeps the first Application it is given as its view model factory's, so without this every later test's view
 * models would read and write the first test's data folder.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
