/*
 * Slide-in table-of-contents panel for the EPUB reader. It shows a list of EpubMenuBean entries,
 * starts hidden, and slides in or out horizontally while telling the owning EpubMainActivity to
 * show or hide its background. Tapping an entry maps its URL to a book path through the
 * EpubManipulator's URL map, asks the EpubNavigator to open that page, then closes the panel. The
 * manipulator and navigator must be set through their setters before any entry is tapped; the
 * activity is optional.
 */
package com.zxy.studentapp.business.epub.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zxy.studentapp.R;
import com.zxy.studentapp.business.epub.activity.EpubMainActivity;
import com.zxy.studentapp.business.epub.util.EpubManipulator;
import com.zxy.studentapp.business.epub.util.EpubMenuAdapter;
import com.zxy.studentapp.business.epub.util.EpubMenuBean;
import com.zxy.studentapp.business.epub.util.EpubNavigator;

import java.util.ArrayList;

public class EpudDirView extends RelativeLayout implements AdapterView.OnItemClickListener {

	private final ArrayList<EpubMenuBean> epubMenuBeen = new ArrayList<>();
	private final EpubMenuAdapter epubMenuAdapter;
	private final ListView scrollListView;
	private RelativeLayout rl_bg;
	private EpubNavigator epubNavigator;
	private EpubManipulator epubManipulator;
	private EpubMainActivity acitivity;
	private TextView btn;

	private final View baseView;

	public EpudDirView(Context context, AttributeSet attrs) {
		super(context, attrs);
		baseView = LayoutInflater.from(context).inflate(
				R.layout.epub_menu_layout, this, true);
		scrollListView = baseView.findViewById(R.id.epub_content_lv);
		rl_bg = baseView.findViewById(R.id.rl_bg);
		epubMenuAdapter = new EpubMenuAdapter(context, epubMenuBeen);
		scrollListView.setAdapter(epubMenuAdapter);
		scrollListView.setOnItemClickListener(this);
		setVisibility(GONE);
		// Tapping the background area around the list closes the panel with animation.
		rl_bg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeDir(true);
			}
		});
	}

	public void showDir() {
		// Ignored while already visible, so repeated calls don't restart the animation.
		if (getVisibility() == GONE) {
			setVisibility(VISIBLE);
			// Starts 800 pixels to the left of its resting place and slides in over 500 ms.
			Animation a = new TranslateAnimation(-800, 0, 0, 0);
			a.setDuration(500);
			startAnimation(a);
			if (acitivity != null) {
				acitivity.showBg();
			}
		}
	}

	public void closeDir(boolean hasAnim) {
		// Only hides when the panel is visible and hasAnim is true; with hasAnim false the call
		// leaves the panel as it is.
		if (getVisibility() == VISIBLE && hasAnim) {
			setVisibility(GONE);
			Animation a = new TranslateAnimation(0, -800, 0, 0);
			a.setDuration(300);
			startAnimation(a);
			if (acitivity != null) {
				acitivity.hideBg();
			}
		}
	}

	public void updateData(ArrayList<EpubMenuBean> epubMenuBeen) {
		// Appends to the entries already held rather than replacing them; null or empty lists
		// leave the list and adapter untouched.
		if (epubMenuBeen != null && epubMenuBeen.size() > 0) {
			this.epubMenuBeen.addAll(epubMenuBeen);
			epubMenuAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String url = epubMenuBeen.get(position).getUrl();
		// Cuts the URL after its last "html", e.g. "ch1.html#s2" becomes "ch1.html", to match the
		// URL map keys. URLs without "html" only lose any "#" fragment.
		int htmlIndex = url.lastIndexOf("html");
		if (htmlIndex >= 0 && !url.endsWith(".html")) {
			url = url.substring(0, htmlIndex + 4);
		} else if (htmlIndex < 0 && url.indexOf('#') >= 0) {
			url = url.substring(0, url.indexOf('#'));
		}
		String path = epubManipulator.getUrlMap().get(url);
		epubNavigator.setBookPage(path, EpubMainActivity.bookSelector);
		closeDir(true);
	};

	public void setEpubManipulator(EpubManipulator epubManipulator) {
		this.epubManipulator = epubManipulator;
	}

	public void setEpubNavigator(EpubNavigator epubNavigator) {
		this.epubNavigator = epubNavigator;
	}

	public void setBtn(TextView btn) {
		this.btn = btn;
	}

	public void setActivity(EpubMainActivity a) {
		acitivity = a;
	}
}
