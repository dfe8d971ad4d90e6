// Stands in for the audio editor kit's AudioVolumePanelFragment (not in this repository): a panel of the host's navigation.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;

public class AudioVolumePanelFragment extends BaseFragment {
}
