package kr.co.alreren.cargo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * A one-line ticker: once startScroll() is called its text moves across from the right edge
 * until it has left on the left, one round per setRndDuration milliseconds, round after round.
 */
public class ScrollTextView extends TextView {
	private Scroller mScroller;
	private int mRndDuration = 10000;
	private boolean mStartPending;

	public ScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine();
		setEllipsize(null);
	}

	public void setRndDuration(int duration) {
		mRndDuration = duration;
	}

	public void startScroll() {
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		// Not laid out yet: onSizeChanged starts it once the width is known.
		mStartPending = width <= 0;
		if (mStartPending) return;
		mScroller = new Scroller(getContext(), new LinearInterpolator());
		setScroller(mScroller);
		int distance = width + (int) getPaint().measureText(getText().toString());
		mScroller.startScroll(-width, 0, distance, 0, mRndDuration);
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (mStartPending) startScroll();
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		if (mScroller != null && mScroller.isFinished()) {
			startScroll();
		}
	}
}
