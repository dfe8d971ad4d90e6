// Stand-in for uCrop's UCrop request builder (uCrop is not served): the crop screen's intent and its options.
package vk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public final class b {
    /** The intent that opens the crop screen. */
    public final Intent a = new Intent();
    /** The crop options, put on the intent when it is started. */
    public final Bundle b = new Bundle();

    public b(Uri source, Uri destination) {
        b.putParcelable("com.yalantis.ucrop.InputUri", source);
        b.putParcelable("com.yalantis.ucrop.OutputUri", destination);
    }

    public b(Uri source, Uri destination, ArrayList<String> sources) {
        this(source, destination);
        b.putStringArrayList("com.yalantis.ucrop.CropTotalDataSource", sources);
    }
}
