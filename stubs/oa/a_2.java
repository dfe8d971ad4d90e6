// Stand-in for uCrop's shared settings (uCrop is not served): the image engine the crop screen uses.
package oa;

public final class a_2 {
    public static vk.n_2 o;

    private a_2() {
    }
}
