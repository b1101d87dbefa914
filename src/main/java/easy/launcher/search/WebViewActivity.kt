/*
 * Shows one web page in a WebView under a toolbar with a close button. onCreate resolves the URL,
 * sets up the clients and settings, stores the binding, and then loads the page. The lifecycle
 * overrides forward pause, resume and destroy to the WebView, while the clients push the page
 * title and the committed URL into the action bar.
 */
package easy.launcher.search

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.ralvolia.core.R
import app.databinding.WebViewBinding
import logging.Logger2
import app.activity2.textColorPrimary
import utils.showToast

class WebViewActivity : AppCompatActivity() {
  private val chromeClient = ChromeClient()
  private val pageClient = PageClient()
  /**
   * This stays null when onCreate finishes early, which is why the later lifecycle calls use safe
   * calls.
   */
  private var binding: WebViewBinding? = null

  lateinit var url: String

  @SuppressLint("SetJavaScriptEnabled")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A saved url takes priority over the intent extra. With neither, the activity shows a toast
    // and finishes before any layout is set, so url stays uninitialised.
    url = savedInstanceState?.getString("url") ?: intent?.getStringExtra("url") ?: run {
      Logger2.error("onCreate: must provide a url extra")
      this@WebViewActivity.showToast(R.string.toast_an_error_occurred)
      finish()
      return
    }

    val binding = DataBindingUtil.setContentView<WebViewBinding>(this, R.layout.activity_web_view)
    binding.lifecycleOwner = this

    setSupportActionBar(binding.toolbar)

    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)

      // The close icon is tinted with the theme's primary text colour, and a missing drawable
      // passes null.
      setHomeAsUpIndicator(
        ContextCompat.getDrawable(this@WebViewActivity, easy.launcher.base.R.drawable.ic_baseline_close_24)
          ?.also { drawable -> DrawableCompat.setTint(drawable, this@WebViewActivity.textColorPrimary) }
      )
    }

    with(binding.webView) {
      webChromeClient = chromeClient
      webViewClient = pageClient

      with(settings) {
        // Content access is kept, file access is disabled, and JavaScript, DOM storage and
        // databases are enabled.
        allowContentAccess = true
        allowFileAccess = false
        builtInZoomControls = false
        databaseEnabled = true
        domStorageEnabled = true
        javaScriptEnabled = true
        useWideViewPort = true
      }
    }

    this.binding = binding

    // Loading comes last so that the clients and settings above apply to the first page.
    binding.webView.loadUrl(url)
  }

  override fun onDestroy() {
    super.onDestroy()
    binding?.webView?.destroy()
  }

  override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
    android.R.id.home -> {
      // The close button behaves like the system back action.
      onBackPressedDispatcher.onBackPressed()
      true
    }
    else -> super.onOptionsItemSelected(item)
  }

  override fun onPause() {
    super.onPause()
    binding?.webView?.onPause()
  }

  override fun onResume() {
    super.onResume()
    binding?.webView?.onResume()
  }

  inner class ChromeClient : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
      Logger2.debug("onProgressChanged: $newProgress")
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
      Logger2.debug("onReceivedTitle: $title")
      supportActionBar?.title = title
    }
  }

  inner class PageClient : WebViewClient() {
    override fun onPageCommitVisible(view: WebView?, url: String?) {
      Logger2.debug("onPageCommitVisible: $url")
      // Shows the URL as the subtitle once the page becomes visible.
      supportActionBar?.subtitle = url
    }

    override fun onPageFinished(view: WebView?, url: String?) {
      Logger2.debug("onPageFinished: $url")
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
      Logger2.debug("onPageStarted: $url")
    }
  }
}
