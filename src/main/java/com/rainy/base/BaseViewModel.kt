package com.rainy.base

import androidx.lifecycle.ViewModel

/** The view model base of the rainy list and clock pages; work runs in viewModelScope. */
open class BaseViewModel : ViewModel()
