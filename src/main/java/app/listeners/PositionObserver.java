/*
 * Stores each Long from LiveData in the controller's h field and does nothing else. A null value
 * throws NullPointerException when it is unboxed.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.clip.b;

public final class PositionObserver implements Observer {
	public final b controller;

	public PositionObserver(b controller) {
		this.controller = controller;
	}

	@Override
	public final void onChanged(Object obj) {
		long longValue = ((Long) obj).longValue();
		this.controller.h = longValue;
	}
}
