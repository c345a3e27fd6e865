/*
 * Abstract base for the app's screens that fixes one startup order: onCreate locks portrait, makes
 * the window pan for the soft keyboard, inflates the subclass's getLayout, registers with
 * ActivityCollector, binds ButterKnife fields and then calls initView, so bound views are usable
 * there. loading is not called inline but through a queued handler message, so it runs after
 * onCreate returns. onDestroy unregisters the activity before the superclass teardown. The other
 * methods fill a title view and launch further activities.
 */
package com.jalrara.umbilicalcord.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.jalrara.library.utils.ActivityCollector;
import com.jalrara.umbilicalcord.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity{

    /**
     * Every message triggers loading, whatever its what value; onCreate sends the only message
     * shown, so loading runs once per creation, on a later pass of the main thread's message loop.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
           loading();
        }
    };

    public List<Double> tags=new ArrayList<>();

    public void activityDismiss() {
        if (activity != null && !this.isFinishing())
            if (!this.isDestroyed())
                ;

    }

    /**
     * Static and shared by all subclasses; each onCreate overwrites it, so it points at the most
     * recently created BaseActivity.
     */
    public static Activity activity;

    /**
     * 基类返回按钮方法
     *
     * @param view
     */
    public void onBack(View view) {
        finish();
    }

    /**
     * 加载布局的方法
     */
    public abstract int getLayout();

    /**
     * 初始化控件和布局
     */
    public abstract void initView();

    /**
     * 这是一个延迟加载的方法
     */
    public abstract void loading();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置不转屏幕
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //输入法弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Assigned before the layout and initView, so code running in initView already sees this
        // instance here.
        activity = this;
        //添加了视图，getLayout 在子 Activity 中实现返回布局
        setContentView(getLayoutInflater().inflate(getLayout(), null));

        // 将 Activity 成功加入
        ActivityCollector.addActivity(this);
        // 进行绑定
        ButterKnife.bind(this);

        // 初始化视图
        initView();

        mHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        // 解除绑定
        ButterKnife.bind(this).unbind();
        // 成功将 Activity 移除
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Overrides Activity.setTitle without calling super, so the text goes to the view with id
     * title in the subclass layout, not to the window title; an id of 0 is skipped because 0 is
     * never a valid resource id.
     */
    @Override
    public void setTitle(int titleId) {
        TextView title_tv = findViewById(R.id.title);
        if (titleId != 0) {
            title_tv.setText(getResources().getString(titleId));
        }
    }

    public void setTitle(String str) {
        TextView title_tv = findViewById(R.id.title);
        title_tv.setText(str);
    }

    /**
     * 带参数的跳转页面方法
     */
    public void startActivityWithExtra(Class<?> cla, String key, int Extra, boolean blobal, int requestCode) {
        Intent intent = new Intent(BaseActivity.this, cla);
        intent.putExtra(key, Extra);
        // A requestCode of -1 means no result is wanted: the intent gets FLAG_ACTIVITY_NEW_TASK
        // and a plain start. Any other value, e.g. 5, goes through startActivityForResult and
        // comes back to onActivityResult with code 5. If blobal is true this activity finishes
        // right after the launch. The overloads below follow the same rule.
        if(requestCode!=-1){
            startActivityForResult(intent,requestCode);
        }else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (blobal) {
            finish();
        }
    }

    public void startActivityWithExtra(Class<?> cla, String key, String Extra, boolean blobal, int requestCode) {
        Intent intent = new Intent(BaseActivity.this, cla);
        intent.putExtra(key, Extra);
        if(requestCode!=-1){
            startActivityForResult(intent,requestCode);
        }else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (blobal) {
            finish();
        }
    }

    public void startActivityWithExtra(Class<?> cla, Bundle bundle, boolean blobal, int requestCode) {
        Intent intent = new Intent(BaseActivity.this, cla);
        intent.putExtras(bundle);
        if(requestCode!=-1){
            startActivityForResult(intent,requestCode);
        }else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        if (blobal) {
            finish();
        }
    }

    /**
     * 无参数的跳转页面方法
     */
    public void startActivityWithoutExtra(Class<?> cla, boolean blobal, int requestCode) {
        Intent intent = new Intent(BaseActivity.this, cla);
        if(requestCode!=-1){
            startActivityForResult(intent,requestCode);
        }else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (blobal) {
            finish();
        }
    }

}
