/*
 * Stand-in for mPaaS's scan screen (Alibaba's scanner SDK, not served by any registry): there is
 * no camera decoding here; the user types the code's text, and confirming hands it to the
 * ScanCallback as the result Intent's data Uri. Leaving the screen otherwise reports a failed scan.
 */
package com.alipay.android.phone.scancode.export;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.phone.scancode.export.adapter.MPScan;

public class ScanActivity extends Activity {

    private boolean mDelivered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView hint = new TextView(this);
        hint.setText("扫一扫：请输入二维码内容");
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(hint);

        final EditText input = new EditText(this);
        input.setSingleLine(true);
        input.setHint("二维码内容");
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, "请输入二维码内容", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent result = new Intent();
            result.setData(Uri.parse(text));
            deliver(true, result);
        });
        root.addView(confirm);

        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> deliver(false, null));
        root.addView(cancel);
        setContentView(root);
    }

    private void deliver(boolean success, Intent result) {
        if (!mDelivered) {
            mDelivered = true;
            setResult(success ? RESULT_OK : RESULT_CANCELED, result);
            MPScan.onResult(success, result);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        deliver(false, null);
    }

    @Override
    protected void onDestroy() {
        if (!mDelivered && isFinishing()) {
            mDelivered = true;
            MPScan.onResult(false, null);
        }
        super.onDestroy();
    }
}
