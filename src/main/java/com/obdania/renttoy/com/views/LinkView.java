/*
 * Wraps WebView to load a page with JavaScript enabled, with an optional progress dialog shown
 * until the first page finishes or fails. Both load methods set the loading flag, then run
 * initParams to apply settings and clients, then call loadUrl. The shared WebViewClient sends a
 * few app schemes to other apps through an ACTION_VIEW intent and loads every other link inside
 * this view. The dialog opens only on the first onPageStarted, which pageStarted records, and
 * closes on page finish or error.
 */
package com.obdania.renttoy.com.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

@SuppressLint("SetJavaScriptEnabled")
public class LinkView extends WebView {

  /**
   * Set only by the three-argument load; while it is null, scheme intents start from the view's
   * own context.
   */
  private Context mContext;//上下文
  private boolean mHasLoading; //是否含有“loading”对话框
  private ProgressDialog dialog;
  protected boolean pageStarted;//pageStart 是否已执行　默认 false
  public LinkView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
  }

  /**
   * 加载
   *
   * @param url        url
   * @param hasLoading 是否有等待提示框
   */
  public void load(String url, boolean hasLoading) {
    mHasLoading = hasLoading;
    initParams();
    loadUrl(url);
  }

  /**
   * 加载
   *
   * @param context    上下文
   * @param url        url
   * @param hasLoading 是否有等待提示框
   */

  public void load(Context context, String url, boolean hasLoading) {
    // The two-argument load leaves any earlier context here unchanged.
    mContext = context;
    mHasLoading = hasLoading;
    initParams();
    loadUrl(url);
    reload();
  }

  /**
   * 参数初始化
   */
  private void initParams() {
    // Runs before every load, so each call installs the same settings and clients again.
    WebSettings webSettings = getSettings();
    webSettings.setJavaScriptEnabled(true);
    setWebChromeClient(new WebChromeClient());
    setWebViewClient(mWebViewClient);
    // With no active network a short toast warns the user, but the page load still goes ahead
    // because load calls loadUrl regardless.
    ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    if (activeNetworkInfo == null) {
      Toast.makeText(getContext(), "请检查网络连接！", Toast.LENGTH_SHORT).show();
      return;
    }
  }

  private WebViewClient mWebViewClient = new WebViewClient() {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Returning false for a null url lets the WebView handle it on its own.
      if (url == null) return false;
      try {
        // Only these schemes leave the WebView; http, https and every other scheme fall through to
        // loadUrl below.
        if (url.startsWith("weixin://") //微信
            || url.startsWith("alipays://") //支付宝
            || url.startsWith("mailto:") //邮件
            || url.startsWith("tel:")//电话
            || url.startsWith("dianping://")//大众点评
            ) {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          Context context = mContext != null ? mContext : getContext();
          context.startActivity(intent);
          return true;
        }
      } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
        // Returning true still marks the url as handled, so the WebView does not try to load the
        // scheme itself.
        return true;
      }
      // Loading the url here and returning true keeps navigation inside this view rather than
      // handing it to another app.
      view.loadUrl(url);
      return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      // Dismissing here as well means an error closes the dialog without waiting for
      // onPageFinished.
      onfinishDialog();
      super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      // Nothing in this class resets pageStarted, so later navigations and reloads in the same
      // view show no dialog.
      if (!pageStarted) {//首次获取页面
        pageStarted = true;
        if (mHasLoading) {//弹出等待提示框
          onCreateDialog();
        }
      }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      onfinishDialog();
    }
  };

  /**
   * 创建提示框
   */

  public void onCreateDialog() {
    // The view's context must be an Activity for this cast; no dialog is shown while that activity
    // is finishing.
    Activity context = (Activity) getContext();
    if (context == null || context.isFinishing()) {
      return;
    }
    dialog = new ProgressDialog(getContext());
    dialog.setMessage("请稍候……");
    dialog.setIndeterminate(true);
    // Cancelable, so the user can close it with back before the page has finished.
    dialog.setCancelable(true);
    dialog.show();
  }


  /**
   * 关闭提示框
   */

  public void onfinishDialog() {
    // The null and isShowing checks make the call do nothing before any dialog exists or once it
    // has been dismissed.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
