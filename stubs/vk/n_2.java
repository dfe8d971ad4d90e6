// Stand-in for uCrop's UCropImageEngine (uCrop is not served): how the crop screen loads its pictures.
package vk;

public interface n_2 {
    /** The crop screen's picture-loaded callback. */
    interface a_2 {
    }
}
