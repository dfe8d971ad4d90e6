// Stand-in for uCrop's crop screen (uCrop is not served): it crops nothing and returns "cancelled".
package com.yalantis.ucrop;

import android.app.Activity;
import android.os.Bundle;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
