/*
 * Shows a payment page in a WebView, loading either a URL passed in the launching intent or the
 * payment base URL with a key fetched from the payment service. onCreate builds a spinner dialog,
 * then sets up the WebView client, back-key handling and a JavaScript bridge, and calls getKey
 * last to start the first load. PaymentClient shows the dialog as each page starts and dismisses
 * it when the page finishes. A load error, a committed URL containing "exit=true", or page script
 * calling closeWebView each end the activity.
 */
package com.beldetia.radio.mobile.app.radio_unisba.WebView.payment;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.beldetia.radio.mobile.app.radio_unisba.R;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.AuthenticationUtils;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ResponseHelper;
import com.beldetia.radio.mobile.app.radio_unisba.apiclient.ServiceGenerator;
import com.beldetia.radio.mobile.app.radio_unisba.membership.KeyModel;
import com.beldetia.radio.mobile.app.radio_unisba.membership.PaymentService;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ActivityWebViewPayment extends AppCompatActivity {

    private WebView mWebView;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_web_view);

        // The dialog can be cancelled with the back key but not by touching outside it. Cancelling
        // steps back one page in WebView history, or closes the activity when there is no history.
        progressDialog = new ProgressDialog(this, R.style.transparentProgesDialog);
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(dialog -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        });
        progressDialog.show();

        mWebView = findViewById(R.id.webview);
        mWebView.setWebViewClient(new PaymentClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
            }
        });
        // Only the key release of back is consumed, and only while the WebView has history;
        // otherwise false lets the activity handle back as usual.
        mWebView.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
            return false;
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Page script can call PaymentInterface methods under the name given here, which works
        // only because JavaScript is enabled on the line above.
        mWebView.addJavascriptInterface(new PaymentInterface(), "SvaraApp");

        getKey();
    }

    @Override
    public void onBackPressed() {
        // While the spinner is showing, back dismisses it and finishes the activity before the
        // default back handling runs.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();

        // Passing true also clears the disk cache, and saved form entries are dropped, so nothing
        // from the payment page is kept after the activity is destroyed.
        mWebView.clearCache(true);
        mWebView.clearFormData();
    }

    /**
     * An intent extra named "url" takes priority and is loaded as given. Otherwise the key is
     * requested asynchronously, and the page loads only on success. For example, a key "abc" loads
     * the payment base URL followed by "?key=abc".
     */
    private void getKey() {
        if (getIntent() != null && getIntent().hasExtra("url")) {
            mWebView.loadUrl(getIntent().getStringExtra("url"));
        } else {
            PaymentService membershipService = createClient().create(PaymentService.class);
            Call<KeyModel> call = membershipService.getKey();
            call.enqueue(new ResponseHelper<KeyModel>() {
                @Override
                public void onSuccess(KeyModel data) {
                    if (mWebView != null)
                        mWebView.loadUrl(ServiceGenerator.getPaymentBaseUrl(getApplicationContext()) + "?key=" + data.getKey());
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    // A failed key request ends the activity after the helper's default error
                    // handling, so the user never sees an empty WebView.
                    finish();
                }
            });
        }
    }

    /**
     * Builds a Retrofit client for the payment base URL. Its interceptor adds an Authorization
     * header to every request, and reads the stored token when each request is sent rather than
     * when the client is built.
     */
    private Retrofit createClient() {
        OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder().addHeader("Authorization", AuthenticationUtils.getToken(getApplicationContext()));
            return chain.proceed(builder.build());
        }).build();

        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(ServiceGenerator.getPaymentBaseUrl(getApplicationContext()))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
    }

    private class PaymentClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // The dialog is dismissed on each finished page, and onPageStarted shows it again for
            // the next navigation.
            progressDialog.dismiss();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This overload can be reported for any resource a page loads, and each report closes
            // the whole activity.
            finish();
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            // A match anywhere in the URL, in the path or the query, ends the payment flow once
            // that page is about to be drawn.
            if (url.contains("exit=true")) {
                finish();
            } else {
                super.onPageCommitVisible(view, url);
            }
        }
    }

    /**
     * Methods marked JavascriptInterface are callable from page script, and closeWebView lets the
     * page end the activity itself.
     */
    public class PaymentInterface {
        @JavascriptInterface
        public void closeWebView() {
            finish();
        }
    }
}
