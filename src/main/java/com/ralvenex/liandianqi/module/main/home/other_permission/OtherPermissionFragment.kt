/*
 * Screen that shows whether the suspend-window permission is granted and lets the user request it.
 * When the activity is created, it binds the view model and the fragment itself to the layout. It
 * then sets permissionGranted from the helper's current check. A grant request passes a
 * PermissionGrantedCallback that sets permissionGranted to true, and the layout can observe this
 * through the bound lifecycle owner.
 */
package com.ralvenex.liandianqi.module.main.home.other_permission

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ralvenex.liandianqi.module.base.MYBaseFragment
import com.ralvenex.liandianqi.databinding.FragmentOtherPermissionBinding
import com.rainy.ui.view.suspend.SuspendWindowVM
import org.koin.android.viewmodel.ext.android.viewModel

class OtherPermissionFragment: MYBaseFragment<FragmentOtherPermissionBinding, OtherPermissionViewModel>() {

    private val viewModel: OtherPermissionViewModel by viewModel()

    /**
     * Starts as false, so there is a value before onActivityCreated reads the real permission
     * state.
     */
    val permissionGranted = MutableLiveData<Boolean>().apply { value = false }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        topBar?.m("")

        binding.util = this
        permissionGranted.value = SuspendWindowVM.permissionHelper.isPermissionGranted()
    }

    override fun provideViewModel(): OtherPermissionViewModel? = viewModel

    fun onClickBack(view: View) = goBack()

    /** Asks for the overlay permission; the row shows it granted once the user comes back with it. */
    fun onClickGrantFloatPermission(view: View) {
        SuspendWindowVM.permissionHelper.requestPermission(requireActivity(), PermissionGrantedCallback(this))
    }
}
