/*
 * Shows a one-column wheel picker of fixed strings and returns the chosen item to the caller as an
 * activity result. The launching intent's "index" extra picks the title and the string-array
 * resource, and "showPosition" or a matching "content" string sets the first selection. The
 * "position" extra is passed back untouched. Scrolling keeps the text and dataPosition fields
 * current; the confirm button packs them into the result intent, while cancel or a tap on the
 * background closes without one. Entry and exit animations run in onStart and finish.
 */
package com.jalrara.library.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.jalrara.library.R;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.utils.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class TextListActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView sure;
    private TextView cancel;
    private WheelPicker wheel;
    /**
     * Item currently under the selection indicator; this is what is returned as "data".
     */
    private String text;
    private TextView tvTitle;
    private View allBg;
    /**
     * Which list to show, read from the "index" extra, defaulting to 0.
     */
    private int index;
    /**
     * Position of the selected item within the list, returned as "dataPosition".
     */
    private int dataPosition = 0;

    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
    @Override
    public void finish() {
        super.finish();
        // No enter animation, and R.anim.exit for this screen; confirm and cancel both close
        // through here, so they animate the same way.
        overridePendingTransition(0, R.anim.exit);
    }

    public void initView() {
        wheel = findViewById(R.id.wheel);
        sure = findViewById(R.id.sure);
        cancel = findViewById(R.id.cancel);
        tvTitle = findViewById(R.id.tvTitle);
        allBg = findViewById(R.id.all_bg);
        List<String> list = new ArrayList<>();
        wheel.setCurved(false);
        index = getIntent().getIntExtra("index", 0);
        // Indexes 0 to 16 each pair a title with an array resource, and some titles repeat with
        // different arrays, for example 3 and 14 are both 付款方式. Any other index keeps the empty
        // list.
        switch (index) {  //用于判断显示的数据以及标题
            case 0:
                //证件类型
                tvTitle.setText("证件类型");
                list = ToolUtils.changeArray(this, R.array.document_list);
                break;
            case 1:
                //胎数
                tvTitle.setText("胎数");
                list = ToolUtils.changeArray(this, R.array.child_num);
                break;
            case 2:
                //银行
                tvTitle.setText("银行");
                list = ToolUtils.changeArray(this, R.array.bank_list);
                break;
            case 3:
                //付款方式
                tvTitle.setText("付款方式");
                list = ToolUtils.changeArray(this, R.array.pay_type);
                break;
            case 4:
                tvTitle.setText("库");
                list = ToolUtils.changeArray(this, R.array.library);
                break;
            case 5:
                tvTitle.setText("解约类型");
                list = ToolUtils.changeArray(this, R.array.reason_list);
                break;
            case 6:
                tvTitle.setText("退款类型");
                list = ToolUtils.changeArray(this, R.array.refund_list);
                break;
            case 7:
                tvTitle.setText("冰箱类型");
                list = ToolUtils.changeArray(this, R.array.refrigerator_list);
                break;
            case 8:
                tvTitle.setText("代扣银行卡");
                list = ToolUtils.changeArray(this, R.array.withhold_bank);
                break;
            case 9:
                tvTitle.setText("是否");
                list = ToolUtils.changeArray(this, R.array.yes_no);
                break;
            case 10:
                tvTitle.setText("解约类型");
                list = ToolUtils.changeArray(this, R.array.xuqian_relieve);
                break;
            case 11:
                tvTitle.setText("储存方式");
                list = ToolUtils.changeArray(this, R.array.storage_method);
                break;
            case 12:
                tvTitle.setText("储存期");
                list = ToolUtils.changeArray(this, R.array.storage_period);
                break;
            case 13:
                tvTitle.setText("未来权益");
                list = ToolUtils.changeArray(this, R.array.package_name);
                break;
            case 14:
                tvTitle.setText("付款方式");
                list = ToolUtils.changeArray(this, R.array.immunity_pay_type);
                break;
            case 15:
                tvTitle.setText("解约类型");
                list = ToolUtils.changeArray(this, R.array.immunity_reason_list);
                break;
            case 16:
                tvTitle.setText("性别");
                list = ToolUtils.changeArray(this, R.array.gender);
                break;
            default:
                break;
        }
        // Provisional selection, overwritten below once the starting position is known.
        text = list.get(0);
        wheel.setData(list);
        wheel.setCyclic(false);
        // Height follows list length: six items show 4 rows, three items show 3, and a single item
        // leaves the picker's own setting.
        if (list.size() > 3) {
            wheel.setVisibleItemCount(4);
        } else if (list.size() > 1) {
            wheel.setVisibleItemCount(list.size());
        }
        wheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                text = data.toString();
                dataPosition = position;
            }
        });
        wheel.setSelected(true);
        // "showPosition" is the fallback start, and a "content" string found in the list overrides
        // it, with the first match winning. For example, content "B" in [A, B, C] gives 1.
        dataPosition = getIntent().getIntExtra("showPosition", 0);
        String extra = getIntent().getStringExtra("content");
        if (extra != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(extra)) {
                    dataPosition = i;
                    break;
                }
            }
        }
        wheel.setSelectedItemPosition(dataPosition);
        // Sets text directly so that confirming without scrolling still returns the preselected
        // item.
        text = list.get(dataPosition);
        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);
        allBg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks act only when ToolUtils.isFastClick() returns true; otherwise the tap does
        // nothing.
        if (ToolUtils.isFastClick()) {
            if (v.getId() == R.id.sure) {
                Intent intent = new Intent();
                intent.putExtra("data", text);
                intent.putExtra("dataPosition", dataPosition);
                // Echoes the caller's "position" extra (default 0) so it can tell which request
                // this result answers.
                intent.putExtra("position", getIntent().getIntExtra("position", 0));
                setResult(RESULT_OK, intent);
                finish();
            } else if (v.getId() == R.id.cancel || v.getId() == R.id.all_bg) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_list);
        // initView must run after setContentView, because it looks up every view by id.
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, playing R.anim.entry for this screen and no animation for the screen
        // behind.
        overridePendingTransition(R.anim.entry, 0);
    }
}
