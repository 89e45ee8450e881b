// Stand-in for Xiaomi's MiMo mediation ad SDK (com.xiaomi.ad.mediation), which can't be had here:
// the plain view that a shown ad renders, a word on blue with a red close control.
package com.xiaomi.ad.mediation;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 渲染到容器里的广告: 点击广告回调onClick, 点击关闭按钮移除广告并回调onClose; 移除后不再响应点击
 */
public class MMAdView extends LinearLayout {
	public MMAdView(ViewGroup container, String word, int width, int height, final Runnable onClick, final Runnable onClose) {
		super(container.getContext());
		setBackgroundColor(0xFF1565C0);
		setOnClickListener(v -> onClick.run());

		TextView text = new TextView(getContext());
		text.setText(word);
		text.setTextColor(Color.WHITE);
		text.setGravity(Gravity.CENTER);
		addView(text, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

		TextView close = new TextView(getContext());
		close.setText("X");
		close.setTextColor(Color.WHITE);
		close.setBackgroundColor(0xFFC62828);
		close.setGravity(Gravity.CENTER);
		close.setPadding(16, 0, 16, 0);
		close.setOnClickListener(v -> {
			remove();
			onClose.run();
		});
		addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

		container.addView(this, new ViewGroup.LayoutParams(width, height));
	}

	public void remove() {
		setOnClickListener(null);
		ViewGroup parent = (ViewGroup) getParent();
		if (parent != null) {
			parent.removeView(this);
		}
	}
}
