/*
 * Receives an editor instance from LiveData, stores it in the controller's field f, then hands the
 * controller to the editor's i method.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.ui.editor.clip.b;

public final class EditorReadyObserver implements Observer {
	public final b controller;

	public EditorReadyObserver(b controller) {
		this.controller = controller;
	}

	@Override
	public final void onChanged(Object obj) {
		HuaweiAudioEditor huaweiBraveVel = (HuaweiAudioEditor) obj;
		b controller = this.controller;
		// f is assigned before i runs, so f already holds the new editor during that call.
		controller.f = huaweiBraveVel;
		huaweiBraveVel.i(controller);
	}
}
