/*
 * Copies a Boolean from LiveData into the controller's j field, the play control view's t field
 * and view p's selected state, so all three hold the same flag.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.clip.DefaultPlayControlView;
import com.huawei.hms.audioeditor.ui.editor.clip.b;

public final class SelectedStateObserver implements Observer {
	public final b controller;

	public SelectedStateObserver(b controller) {
		this.controller = controller;
	}

	@Override
	public final void onChanged(Object obj) {
		// A null value throws NullPointerException at unboxing, before any of the three fields
		// change.
		Boolean bool = (Boolean) obj;
		b controller = this.controller;
		boolean booleanValue = bool.booleanValue();
		controller.j = booleanValue;
		DefaultPlayControlView defaultPlayControlView = controller.b;
		defaultPlayControlView.t = booleanValue;
		defaultPlayControlView.p.setSelected(bool.booleanValue());
	}
}
