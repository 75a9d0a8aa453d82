/*
 * Adapts an X5 WebView to Bugly's CrashReport.WebViewInterface, so the crash reporter can read the
 * page URL, load pages and add its JavaScript bridge, each call going straight to the wrapped
 * view.
 */
package org.apache.cordova.x5engine;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.crashreport.crash.h5.H5JavaScriptInterface;
import com.tencent.smtt.sdk.WebView;

public class X5CrashReport implements CrashReport.WebViewInterface{
  private WebView x5WebView;
  /**
   * The view is not null-checked, so a null argument fails on the first forwarded call.
   */
  public X5CrashReport(WebView x5WebView){
    this.x5WebView = x5WebView;
  }

  @Override
  public String getUrl() {
    return x5WebView.getUrl() ;
  }

  @Override
  public void setJavaScriptEnabled(boolean enabled){
    x5WebView.getSettings().setJavaScriptEnabled(enabled);
  };

  @Override
  public void loadUrl(String url){
    x5WebView.loadUrl(url);
  };

  @Override
  public void addJavascriptInterface(H5JavaScriptInterface jsInterface, String name){
    x5WebView.addJavascriptInterface(jsInterface,name);
  } ;

  @Override
  public CharSequence getContentDescription(){
    return x5WebView.getContentDescription();
  } ;
}
