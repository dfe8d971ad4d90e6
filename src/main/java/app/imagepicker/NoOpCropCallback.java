/*
 * Empty n_2 implementation; UCropStarter stores a fresh one in oa.a_2.o before each crop.
 */
package app.imagepicker;

import vk.n_2;

public final class NoOpCropCallback implements n_2 {
}
