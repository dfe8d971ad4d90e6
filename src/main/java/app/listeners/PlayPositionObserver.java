/*
 * Copies each position from LiveData into controller field g and, unless the view model's H flag
 * is set, shows it as formatted time in the play control view's text q. H is cleared after each
 * non-reset value, so a set flag skips exactly one label update.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.clip.DefaultPlayControlView;
import com.huawei.hms.audioeditor.ui.editor.clip.b;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

import util.TimeFormatter;

public final class PlayPositionObserver implements Observer {
	public final b controller;

	public PlayPositionObserver(b controller) {
		this.controller = controller;
	}

	@Override
	public final void onChanged(Object obj) {
		Long l = (Long) obj;
		long longValue = l.longValue();
		b controller = this.controller;
		// -1 resets the stored position
		if (longValue == -1) {
			controller.g = 0;
			return;
		}
		controller.g = l.longValue();
		t_2 timelineViewModel = controller.e;
		// Example: H true and value 5000 give g 5000, A and the label unchanged, and H false
		// afterwards.
		if (!timelineViewModel.H) {
			DefaultPlayControlView defaultPlayControlView = controller.b;
			defaultPlayControlView.A = l.longValue();
			defaultPlayControlView.q.setText(TimeFormatter.format(defaultPlayControlView.A, true));
		}
		timelineViewModel.H = false;
	}
}
