// Stand-in for uCrop's several-pictures crop screen (uCrop is not served): it crops nothing and returns "cancelled".
package com.yalantis.ucrop;

public class UCropMultipleActivity extends UCropActivity {
}
