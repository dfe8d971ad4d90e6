// Stand-in for the HMS audio editor kit's view model factory: makes AndroidViewModels, and answers every
// name of the timeline view model (BraveVelViewModel, TimelineViewModel, t_2) with the host's one t_2.
package com.huawei.hms.audioeditor.ui.common;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.ui.viewmodel.BraveVelViewModel;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

public class KitViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    private final FragmentActivity host;

    public KitViewModelFactory(FragmentActivity host) {
        super(host.getApplication());
        this.host = host;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass != t_2.class && modelClass.isAssignableFrom(t_2.class)
                && BraveVelViewModel.class.isAssignableFrom(modelClass)) {
            return modelClass.cast(new ViewModelProvider(host, this).get(t_2.class));
        }
        return super.create(modelClass);
    }
}
