/*
 * Click listener bound to a fixed list position that forwards each click, along with the clicked
 * view, to a callback.
 */
package app.click;

import android.view.View;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public final class IndexedClickListener implements View.OnClickListener {
	public final int position;
	public final ClickCallback callback;

	public IndexedClickListener(ClickCallback callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// Lets the Embrace SDK record the click before it is forwarded.
		ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
		callback.onItemClick(position, view);
	}

	public interface ClickCallback {
		void onItemClick(int position, View v);
	}
}
