// Stand-in for the rainy base library's web page activity (not served): the screen its close button finishes.
package com.rainy.base;

import androidx.appcompat.app.AppCompatActivity;

public class WebAct extends AppCompatActivity {
}
