package com.ralvenex.liandianqi.common

import android.text.Editable
import android.text.TextWatcher
import com.ralvenex.liandianqi.databinding.DialogPopBinding

/** Dims the rename dialog's confirm button while the input is empty. */
class InputTextWatcher(private val binding: DialogPopBinding) : TextWatcher {

    init {
        update(binding.etInput.text)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        update(s)
    }

    private fun update(text: CharSequence?) {
        binding.tvConfirm.alpha = if (text.isNullOrEmpty()) 0.5f else 1f
    }
}
