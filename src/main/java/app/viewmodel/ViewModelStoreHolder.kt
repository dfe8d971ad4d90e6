/*
 * This class wraps one ViewModelStore so it can be handed around as an object.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelStore

class ViewModelStoreHolder(val store: ViewModelStore)
