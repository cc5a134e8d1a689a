/*
 * Sets new text on a TextView and animates the view's height from its old measured height to the
 * height the text needs. The needed height comes from laying the text out in a StaticLayout at the
 * view's content width, and ResizeEndListener runs the callback after the 200 ms animation.
 */
package app.core;

import android.animation.ValueAnimator;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import lv.lmt.manslmt.utils.DevLog;

public class TextResizeTask implements Runnable{
	public final ViewAnimator viewAnimator;
	public final TextView view;
	public final String text;
	public final ViewAnimator.OnEndCallback callback;

	public TextResizeTask(ViewAnimator viewAnimator, TextView view, String text, ViewAnimator.OnEndCallback callback) {
		this.viewAnimator = viewAnimator;
		this.view = view;
		this.text = text;
		this.callback = callback;
	}

	@Override
	public void run() {
		// Read before setText so the animation starts from the old text's height.
		int height = view.getMeasuredHeight();
		view.setText(text);

		TextPaint paint = new TextPaint();
		paint.setAntiAlias(true);
		paint.setTextSize(view.getTextSize());

		// Content width, clamped so that padding wider than the view cannot give a negative value;
		// e.g. measured 300 with 16 padding on each side gives 268.
		int width = Math.max(0, view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight());
		Layout.Alignment align = view.getLayout() != null ?
				view.getLayout().getAlignment() : Layout.Alignment.ALIGN_NORMAL;

		StaticLayout layout = new StaticLayout(text,
				paint,
				width,
				align,
				view.getLineSpacingMultiplier(),
				view.getLineSpacingExtra(),
				view.getIncludeFontPadding());

		int[] interpolation = new int[]{
				height,
				layout.getHeight() + view.getPaddingTop() + view.getPaddingBottom()
		};

		DevLog.d("Animating from: ", height, "to: ", interpolation[1], "width: ", width, layout.getLineCount());

		ValueAnimator animator = ValueAnimator.ofInt(interpolation); //start, end
		animator.addUpdateListener(animation -> {
			int val = (int) animation.getAnimatedValue();
			// Each frame overwrites the layout height, so the view keeps a fixed pixel height once
			// the animation ends.
			view.getLayoutParams().height = val;
			view.requestLayout();
		});
		animator.setInterpolator(new DecelerateInterpolator());
		animator.setDuration(200);
		animator.addListener(new ResizeEndListener(this));
		animator.start();
	}
}
