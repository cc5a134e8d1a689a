/*
 * Runs a TextResizeTask's end callback after its height animation, posting it to the task's view
 * so it runs later on that view's queue rather than inside the animator's end dispatch.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ResizeEndListener extends AnimatorListenerAdapter {
	public final TextResizeTask task;

	public ResizeEndListener(TextResizeTask task) {
		super();
		this.task = task;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);

		final View view = task.view;
		final ViewAnimator.OnEndCallback callback = task.callback;

		view.post(() -> {
			if (callback != null) {
				callback.onEnd();
			}
		});
	}
}
