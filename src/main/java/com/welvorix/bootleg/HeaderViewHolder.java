/*
 * Holds the title TextView of a sticky section header and styles it once, when the holder is
 * created. The title gets app-colour text on the header background colour, 4dp padding on every
 * side, a wrap-content size, and margins of 16dp left and right and 8dp top and bottom.
 */
package com.welvorix.bootleg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
	TextView titleView;

	public HeaderViewHolder(View itemView, Context context) {
		super(itemView);

		// The inflated layout needs a TextView with android.R.id.title, or the styling calls below
		// throw.
		titleView = (TextView) itemView.findViewById(android.R.id.title);
		titleView.setTextColor(context.getResources().getColor(R.color.app_color));
		titleView.setBackgroundColor(context.getResources().getColor(R.color.header_bg_color));

		// Each dp value is converted to pixels with this display's metrics.
		final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		final int paddingLR = AppUtils.dpToPx(4, metrics);
		final int paddingTB = AppUtils.dpToPx(4, metrics);
		titleView.setPadding(paddingLR, paddingTB, paddingLR, paddingTB);

		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		final int marginLR = AppUtils.dpToPx(16, metrics);
		final int marginTB = AppUtils.dpToPx(8, metrics);
		params.setMargins(marginLR, marginTB, marginLR, marginTB);
		titleView.setLayoutParams(params);
	}
}
