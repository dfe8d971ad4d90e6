/*
 * Mirrors a playing flag from LiveData into the play control view: it stores the flag in s, sets
 * view o's selected state to match and passes the same value on through r.postValue.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.clip.DefaultPlayControlView;
import com.huawei.hms.audioeditor.ui.editor.clip.b;

public final class PlayingStateObserver implements Observer {
	public final b controller;

	public PlayingStateObserver(b controller) {
		this.controller = controller;
	}

	@Override
	public final void onChanged(Object obj) {
		Boolean bool = (Boolean) obj;
		DefaultPlayControlView defaultPlayControlView = this.controller.b;
		// s is written first because the next two lines read it rather than the incoming Boolean.
		defaultPlayControlView.s = bool.booleanValue();
		defaultPlayControlView.o.setSelected(defaultPlayControlView.s);
		defaultPlayControlView.r.postValue(Boolean.valueOf(defaultPlayControlView.s));
	}
}
