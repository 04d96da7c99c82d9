/*
 * Shows the string passed under the intent extra "URL" in a text view; onCreate inflates the
 * layout before showUrl, whose view lookup needs it.
 */
package com.belrivan.corp.pear;

import android.os.Bundle;
import android.widget.TextView;

public class CodeContentActivity extends BaseActivity {

    private String url;
    private TextView urlText;


    private void readUrlFromIntent() {
        url = getIntent().getStringExtra("URL");
    }

    private void showUrl() {
        urlText = (TextView) findViewById(R.id.tv_url_content);
        urlText.setText(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_code);

        readUrlFromIntent();
        showUrl();
    }
}
