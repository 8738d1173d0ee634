// Stand-in for the AdMob SDK's banner view: there is no ad network here, so it shows a plain grey
// strip and every request tells the listener that no ad came.
package com.admob.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.GRAY);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void requestFreshAd() {
		if (listener != null)
			listener.onFailedToReceiveAd(this);
	}
}
