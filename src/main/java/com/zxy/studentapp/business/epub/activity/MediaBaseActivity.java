/*
 * Abstract base for media activities. In onCreate it creates a BaseLoadDialog for the activity and
 * then removes the title bar, after the superclass has run. Subclasses must report the video
 * position, the progress, the MediaPlayBean and an entry time.
 */
package com.zxy.studentapp.business.epub.activity;

import com.zxy.studentapp.business.BaseInitActivity;
import android.os.Bundle;
import android.view.Window;

import com.zxy.studentapp.common.bean.MediaPlayBean;
import com.zxy.studentapp.common.view.BaseLoadDialog;

/*******************************************************************************
 * 
 * create（） 中调用 requestWindowFeature( Window.FEATURE_NO_TITLE);以后，
 * 在 setContentView（）之前要用此 父类。
 *******************************************************************************
 */
public abstract class MediaBaseActivity extends BaseInitActivity {
	
	public BaseLoadDialog loadDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		createDialog();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		
		super.onPause();
	}
	
	/**
	 * Replaces any earlier dialog each time it is called; onCreate calls it once per activity
	 * creation.
	 */
	public void createDialog(){
		loadDialog = new BaseLoadDialog();
		loadDialog.createLoadDialog(this);
	}
	
	public abstract int getVideoViewCurrentPosition();
	public abstract float getProgress();
	public abstract MediaPlayBean getMediaPlayBean();
	public abstract long getInTime();
}
