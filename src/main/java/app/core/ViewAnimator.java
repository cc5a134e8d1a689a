/*
 * Collects UI animation helpers around a Context that the constructor injects through the app
 * component. The progress helpers run a ValueAnimator between two percentages and, whenever the
 * integer value changes, draw a new bitmap of an arc, a gradient line or a flat bar into an
 * ImageView. The fade, swap and pop helpers animate alpha or scale, then set the final visibility
 * to VISIBLE or GONE through setViewsVisibility. Many helpers take an OnEndCallback, and the fade
 * and swap helpers run it straight away when no view needs animating.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lv.lmt.manslmt.App;
import lv.lmt.manslmt.R;
import lv.lmt.manslmt.utils.DevLog;

public class ViewAnimator {

	@Inject Context context;

	public ViewAnimator() {
		// Injection happens here, so context is set only after this returns;
		// startAnimationWithOptions, drawArcProgress and drawBarProgress all read it.
		App.getAppComponent().visitViewAnimator(this);
	}

	public interface OnEndCallback {
		void onEnd();
	}

	public interface ProgressCallback {
		void onProgress(int percent);
	}

	public void animateArc(ImageView view, int from, int to) {
		animateArcWithCallback(view, from, to, null);
	}

	public void animateArcWithCallback(ImageView view, int from, int to, ProgressCallback callback) {
		// Duration is five milliseconds per percentage step with a 100 ms floor: 20 to 80 gives
		// 300 ms, and 50 to 60 gives 100 ms instead of 50.
		int progress = from < to ? to - from : from - to;
		int LIMIT = 100;
		long time = 5 * progress < LIMIT ? LIMIT : 5 * progress;
		// The one-element array lets the update lambda remember the last drawn value between
		// frames; -1 makes the first frame draw unless the value itself is -1.
		final int[] lastValue = new int[]{-1};

		ValueAnimator animator = ValueAnimator.ofInt(from, to);
		// setFrameDelay is a static ValueAnimator setting, so it applies to every value animator
		// in the process, not only this one.
		animator.setFrameDelay(24);
		animator.setDuration(time);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.addUpdateListener(animation -> onArcAnimationUpdate(lastValue, view, callback, animation));
		animator.start();
	}

	public final void onArcAnimationUpdate(int[] lastValue, ImageView view, ProgressCallback callback, ValueAnimator animation) {
		int value = (int) animation.getAnimatedValue();
		// Only a changed value is redrawn, because each draw allocates a new bitmap; the progress
		// callback still receives every frame, repeated values included.
		if (lastValue[0] != value) {
			lastValue[0] = value;
			drawArcProgress(view, value);
		}

		if (callback != null) {
			callback.onProgress(value);
		}
	}

	/**
	 * Same timing and change filter as animateArc, without a progress callback.
	 */
	public void animateLine(ImageView view, int from, int to) {
		int progress = from < to ? to - from : from - to;
		int LIMIT = 100;
		long time = 5 * progress < LIMIT ? LIMIT : 5 * progress;
		final int[] lastValue = new int[]{-1};

		ValueAnimator animator = ValueAnimator.ofInt(from, to);
		animator.setFrameDelay(24);
		animator.setDuration(time);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.addUpdateListener(animation -> onLineAnimationUpdate(lastValue, view, animation));
		animator.start();
	}

	public final void onLineAnimationUpdate(int[] lastValue, ImageView view, ValueAnimator animation) {
		int value = (int) animation.getAnimatedValue();
		if (lastValue[0] != value) {
			lastValue[0] = value;
			drawLineProgress(view, value);
		}
	}

	/**
	 * Same as animateLine, but each frame is drawn by drawBarProgress.
	 */
	public void animateBar(ImageView view, int from, int to) {
		int progress = from < to ? to - from : from - to;
		int LIMIT = 100;
		long time = 5 * progress < LIMIT ? LIMIT : 5 * progress;
		final int[] lastValue = new int[]{-1};

		ValueAnimator animator = ValueAnimator.ofInt(from, to);
		animator.setFrameDelay(24);
		animator.setDuration(time);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.addUpdateListener(animation -> onBarAnimationUpdate(lastValue, view, animation));
		animator.start();
	}

	public final void onBarAnimationUpdate(int[] lastValue, ImageView view, ValueAnimator animation) {
		int value = (int) animation.getAnimatedValue();
		if (lastValue[0] != value) {
			lastValue[0] = value;
			drawBarProgress(view, value);
		}
	}

	public void animateHeight(View view, int from, int to, OnEndCallback callback) {
		// With a null view nothing starts and the callback never runs.
		if (view != null) {
			ValueAnimator animator = ValueAnimator.ofInt(from, to); //start, end
			animator.addUpdateListener(animation -> {
				int val = (int) animation.getAnimatedValue();
				view.getLayoutParams().height = val;
				view.requestLayout();
			});
			animator.setInterpolator(new DecelerateInterpolator());
			animator.setDuration(200);
			animator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					// Posted to the view rather than called directly, so the callback runs after
					// the end dispatch and after the last layout request has been queued.
					view.post(() -> {
						if (callback != null) {
							callback.onEnd();
						}
					});
				}
			});
			animator.start();
		}
	}

	public void animateProperty(View view, String propertyName, float from, float to) {
		if (view != null && propertyName != null) {
			animatePropertyWithCallback(view, propertyName, from, to, null);
		}
	}

	public void animatePropertyWithCallback(View view, String propertyName, float from, float to, OnEndCallback callback) {
		if (view != null && propertyName != null) {
			// ObjectAnimator resolves propertyName to a setter on the view, so "alpha" drives
			// setAlpha; unlike animateHeight, the callback here runs directly inside the end
			// listener.
			ObjectAnimator animator = ObjectAnimator.ofFloat(view, propertyName, from, to).setDuration(200);
			animator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					if (callback != null) {
						callback.onEnd();
					}
				}
			});
			animator.start();
		}
	}

	public void startAnimation(View view, int animationId) {
		startAnimationWithOptions(view, animationId, null, null);
	}

	public void startAnimationWithOptions(View view, int animationId, Interpolator interpolator, OnEndCallback callback) {
		// Ids of zero or below are rejected; with such an id or a null view nothing starts and the
		// callback never runs.
		if (view != null && animationId > 0) {
			Animation anim = AnimationUtils.loadAnimation(context, animationId);
			if (interpolator != null) {
				anim.setInterpolator(interpolator);
			}
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					if (callback != null) {
						callback.onEnd();
					}
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationStart(Animation animation) {
				}
			});
			view.startAnimation(anim);
		}
	}

	public void startAnimationWithCallback(View view, int animationId, OnEndCallback callback) {
		startAnimationWithOptions(view, animationId, null, callback);
	}

	public void crossFade(View visibleView, View... goneViews) {
		crossFadeWithCallback(null, visibleView, goneViews);
	}

	public void crossFadeWithCallback(BaseController callback, View visibleView, View... goneViews) {
		DevLog.d("Cross fading view: ", visibleView);
		// The fade-out and fade-in start together; unlockClicks runs when the fade-in ends, or at
		// once if visibleView was already visible, without waiting for the fade-out.
		if (visibleView != null && goneViews != null) {
			fadeOut(goneViews);
			fadeInWithCallback(() -> {
				if (callback != null) {
					callback.unlockClicks();
				}
			}, visibleView);
		}
	}

	public void fadeIn(View... views) {
		fadeInWithCallback(null, views);
	}

	public void fadeInWithCallback(OnEndCallback callback, View... views) {
		if (views != null) {
			final AnimatorSet animSet = new AnimatorSet();
			animSet.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					// Every passed view ends up VISIBLE, including ones that were already visible
					// and were not animated.
					applyVisibility(ViewAnimator.this, true, views);
					if (callback != null) {
						callback.onEnd();
					}
				}
			});

			List<Animator> animators = new ArrayList<>();
			for (View view : views) {
				// Only views that are not visible are animated, and each is made VISIBLE first so
				// the alpha change from 0 to 1 can be seen.
				if (view.getVisibility() != View.VISIBLE) {
					view.setVisibility(View.VISIBLE);
					ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(200);
					fadeIn.setInterpolator(new LinearInterpolator());
					animators.add(fadeIn);
				}
			}
			if (animators.size() > 0) {
				animSet.playTogether(animators);
				animSet.start();
			} else {
				if (callback != null) {
					callback.onEnd();
				}
			}
		}
	}

	public void fadeOut(View... views) {
		fadeOutWithCallback(null, views);
	}

	public void fadeOutWithCallback(OnEndCallback callback, View... views) {
		if (views != null) {
			final AnimatorSet animSet = new AnimatorSet();
			animSet.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					// Alpha stays at 0 after the fade before each view is set GONE; a later fadeIn
					// starts again from alpha 0 anyway.
					applyVisibility(ViewAnimator.this, false, views);
					if (callback != null) {
						callback.onEnd();
					}
				}
			});

			List<Animator> animators = new ArrayList<>();
			for (View view : views) {
				// Only VISIBLE views fade; INVISIBLE or GONE ones are skipped, yet they are still
				// set GONE at the end if any other view animated.
				if (view.getVisibility() == View.VISIBLE) {
					ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(200);
					fadeOut.setInterpolator(new LinearInterpolator());
					animators.add(fadeOut);
				}
			}
			if (animators.size() > 0) {
				animSet.playTogether(animators);
				animSet.start();
			} else {
				if (callback != null) {
					callback.onEnd();
				}
			}
		}
	}

	public void swapViews(OnEndCallback callback, View viewHide, View viewShow){
		if (viewHide != null && viewShow != null) {
			final AnimatorSet animSet = new AnimatorSet();
			List<Animator> animators2 = new ArrayList<>();

			animSet.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					DevLog.d("Animation set ended");
					// The final state is set whatever was animated: viewHide becomes GONE and
					// viewShow becomes VISIBLE.
					applyVisibility(ViewAnimator.this, false, new View[]{viewHide});
					applyVisibility(ViewAnimator.this, true, new View[]{viewShow});
					if (callback != null) {
						callback.onEnd();
					}
				}
			});

			if (viewHide.getVisibility() == View.VISIBLE) {
				ObjectAnimator fadeOut = ObjectAnimator.ofFloat(viewHide, "alpha", 1f, 0f).setDuration(200);
				fadeOut.setInterpolator(new LinearInterpolator());
				animators2.add(fadeOut);
			}
			if (viewShow.getVisibility() != View.VISIBLE) {
				viewShow.setVisibility(View.VISIBLE);
				ObjectAnimator fadeIn = ObjectAnimator.ofFloat(viewShow, "alpha", 0f, 1f).setDuration(200);
				fadeIn.setInterpolator(new LinearInterpolator());
				animators2.add(fadeIn);
			}

			DevLog.d("Animation set start: ", animators2.size(), viewHide.getVisibility(), viewShow.getVisibility(), View.VISIBLE);
			if (animators2.size() > 0) {
				animSet.playTogether(animators2);
				animSet.start();
			} else {
				if (callback != null) {
					callback.onEnd();
				}
			}
		}
	}

	public void popThenSwap(OnEndCallback callback, View popView, View viewHide, View viewShow){
		if (viewHide != null && viewShow != null) {
			// The pop, a scale from 1 to 0.8 and back over 400 ms, finishes before the swap
			// starts; without popView the swap starts at once, and with either swap view null
			// nothing happens and the callback never runs.
			if (popView != null) {
				ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(popView,
						PropertyValuesHolder.ofFloat("scaleX", 1f, .8f, 1f),
						PropertyValuesHolder.ofFloat("scaleY", 1f, .8f, 1f));
				scaleAnimator.setInterpolator(new SpringConfig(0.3, 10.0));
				scaleAnimator.setDuration(400L);
				scaleAnimator.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						// Posting moves the swap out of the scale animator's end dispatch.
						popView.post(() -> swapViews(callback, viewHide, viewShow));
					}
				});

				scaleAnimator.start();
			} else {
				swapViews(callback, viewHide, viewShow);
			}
		}
	}

	/**
	 * Same scale dip as popThenSwap with a different SpringConfig, and with no end callback and no
	 * null check on pulseView.
	 */
	public void pulse(View pulseView, int duration) {
		ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(pulseView,
				PropertyValuesHolder.ofFloat("scaleX", 1f, .8f, 1f),
				PropertyValuesHolder.ofFloat("scaleY", 1f, .8f, 1f));
		scaleAnimator.setInterpolator(new SpringConfig(0.1, 10.0));
		scaleAnimator.setDuration(duration);
		scaleAnimator.start();
	}

	public void animateScale(View view, int duration, Interpolator interpolator, float... scales) {
		animateScaleWithCallback(null, view, duration, interpolator, scales);
	}

	public void animateScaleWithCallback(OnEndCallback callback, View view, int duration, Interpolator interpolator, float... scales) {
		// The same scale values serve as keyframes on both axes; e.g. 1f, 1.2f, 1f grows by a
		// fifth and returns. The animator's default interpolator stays in place unless one is
		// passed.
		ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
				PropertyValuesHolder.ofFloat("scaleX", scales),
				PropertyValuesHolder.ofFloat("scaleY", scales));
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				if (callback != null) {
					callback.onEnd();
				}
			}
		});
		if (interpolator != null) {
			animator.setInterpolator(interpolator);
		}
		animator.setDuration(duration);
		animator.start();
	}

	public void setAnimatedText(TextView textView, String text) {
		setAnimatedTextWithCallback(textView, text, null);
	}

	public void setAnimatedTextWithCallback(TextView textView, String text, OnEndCallback callback) {
		if (textView != null && text != null) {
			// Posting lets the task run after any pending layout, so it reads the view's measured
			// size once that layout has been done.
			textView.post(new TextResizeTask(this, textView, text, callback));
		}
	}

	/**
	 * Static entry point for the anonymous listeners, which pass ViewAnimator.this and apply one
	 * VISIBLE or GONE choice to every view in the array.
	 */
	public static void applyVisibility(ViewAnimator animator, boolean visible, View[] views) {
		animator.setViewsVisibility(visible, views);
	}

	public final void setViewsVisibility(boolean visible, View... views) {
		if (views != null) {
			for (View view : views) {
				// false maps to GONE, not INVISIBLE, so hidden views also give up their layout
				// space.
				view.setVisibility(visible? View.VISIBLE : View.GONE);
			}
		}
	}

	public void drawArcProgress(ImageView view, int percent) {
		//Check if we have view and it has been measured
		if (view != null && view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
			float strokeWidth = 11;
			float padding = 11;

			strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, view.getResources().getDisplayMetrics());
			padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, view.getResources().getDisplayMetrics());

			// The bitmap is square, with a side of twice the view height minus both paddings; e.g.
			// a height of 100 px and padding of 22 px give 156 px.
			int width = (int) (view.getMeasuredHeight() * 2 - padding * 2);

			//Create required classes
			Bitmap outputBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(outputBitmap);
			Paint paint = new Paint();
			RectF outerRect = new RectF();

			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setColor(ContextCompat.getColor(context, R.color.lmt_gray_blue));
			paint.setStrokeWidth(strokeWidth);
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.FILL);

			// Draw the background half arc
			paint.setStyle(Paint.Style.STROKE);
			// Insetting by the padding keeps the round-capped stroke, half of which lies outside
			// the rect, inside the bitmap.
			outerRect.set(padding, padding, width - padding, width - padding);

			// Shifts the drawing down toward the view's area; with the numbers above, the rect is
			// 112 px high and the shift is (112 - 100) / 2 + 22 = 28 px.
			canvas.translate(0, ((outerRect.height() - view.getMeasuredHeight()) / 2) + padding);
			// A start angle of 180 is the left point, and a positive 180-degree sweep runs
			// clockwise over the top to the right point.
			canvas.drawArc(outerRect, 180, 180, false, paint);

			//Set gradient shader for the progress arc
			int[] colors = {ContextCompat.getColor(context, R.color.lmt_orange), ContextCompat.getColor(context, R.color.lmt_red_dark)};
			// SweepGradient angles run clockwise from the right point, so positions 0.5 and 1 fall
			// at 180 and 360 degrees: orange at the arc's left start, blending to dark red at its
			// right end.
			float[] positions = {0.5f, 1};
			Shader shader = new SweepGradient(outerRect.centerX(), outerRect.centerY(), colors, positions);

			Matrix gradientMatrix = new Matrix();
			// Rotating 5 degrees clockwise moves the seam, where dark red wraps back to the start
			// color, just below the right point and off the drawn arc.
			gradientMatrix.preRotate(5, outerRect.centerX(), outerRect.centerY());
			shader.setLocalMatrix(gradientMatrix);
			paint.setShader(shader);

			//Draw progress arc
			canvas.drawArc(outerRect, 180, 180 * percent / 100f, false, paint);

			view.setImageBitmap(outputBitmap);
		}
	}

	public void drawLineProgress(ImageView view, int percent) {
		//Check if we have view and it has been measured
		if (view != null && view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
			int width = view.getMeasuredWidth();
			int height = view.getMeasuredHeight();
			// Only used for the zero check and logging; integer division rounds small fractions
			// down, e.g. 1 percent of 50 px gives 0, so no fill is drawn.
			int progress = percent * width / 100;

			float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, view.getResources().getDisplayMetrics());
			// Padding is half the stroke width, so the round caps reach exactly to the bitmap's
			// left and right edges.
			float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, view.getResources().getDisplayMetrics());

			//Create required classes
			Bitmap lineBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(lineBitmap);
			Paint paint = new Paint();
			RectF outerRect = new RectF(0, 0, width, height);

			paint.setAntiAlias(true);
			paint.setColor(ContextCompat.getColor(view.getContext(), R.color.lmt_gray_light));
			paint.setStrokeWidth(strokeWidth);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeCap(Paint.Cap.ROUND);

			DevLog.d("Drawing line: ", width, height, progress, strokeWidth, padding);

			outerRect.set(padding, 0, width - padding, height);
			canvas.drawLine(padding, height / 2f, width - padding, height / 2f, paint);
			if (progress > 0) {
				float[] positions = {0.5f, 1};
				int[] colors = {ContextCompat.getColor(view.getContext(), R.color.lmt_orange), ContextCompat.getColor(view.getContext(), R.color.lmt_red_dark)};
				// Fill end in pixels: width 400, padding 24 and 50 percent give 24 + 352 * 0.5 =
				// 200.
				float end = padding + (width - 2 * padding) * percent / 100f;
				// The gradient spans the fill, so it stretches with it: plain orange for
				// the first half, turning to the end color at the tip.
				Shader gradient = new LinearGradient(padding, 0, end, 0, colors, positions, Shader.TileMode.CLAMP);
				paint.setShader(gradient);

				//Fill progress line
				outerRect.set(padding, height / 2f, end, height / 2f);
				canvas.drawLine(padding, height / 2f, end, height / 2f, paint);
			}

			view.setImageBitmap(lineBitmap);
		}
	}

	public void drawBarProgress(ImageView view, int percent) {
		//Check if we have view and it has been measured
		if (view != null && view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
			int width = view.getMeasuredWidth();
			int height = view.getMeasuredHeight();
			int progress = percent * width / 100;

			float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, view.getResources().getDisplayMetrics());
			// Again half of the 12 dp stroke, so the round caps end at the bitmap edges.
			float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, view.getResources().getDisplayMetrics());

			//Create required classes
			Bitmap lineBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(lineBitmap);
			Paint paint = new Paint();
			RectF outerRect = new RectF(0, 0, width, height);

			paint.setAntiAlias(true);
			paint.setColor(ContextCompat.getColor(context, R.color.lmt_gray_light));
			paint.setStrokeWidth(strokeWidth);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeCap(Paint.Cap.ROUND);

			DevLog.d("Drawing line: ", width, height, progress, strokeWidth, padding);

			outerRect.set(padding, 0, width - padding, height);
			canvas.drawLine(padding, height / 2, width - padding, height / 2, paint);

			if (progress > 0) {
				// Unlike drawLineProgress, the bar fill is a flat orange with no gradient.
				paint.setColor(ContextCompat.getColor(context, R.color.lmt_orange));
				float end = padding + (width - 2 * padding) * percent / 100f;
				outerRect.set(padding, height / 2, end, height / 2);
				canvas.drawLine(padding, height / 2, end, height / 2, paint);
			}

			view.setImageBitmap(lineBitmap);
		}
	}
}
