/*
 * Shows one image in a zoomable PhotoView. ImageTool loads it from the "url" extra, or, when that
 * extra is absent, from the file path in the "file" extra.
 */
package com.jalrara.library.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jalrara.library.R;
import com.jalrara.library.utils.ImageTool;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

public class BigImgActivity extends AppCompatActivity {

    private PhotoView show;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_img);
        show =  findViewById(R.id.show);
        String url = getIntent().getStringExtra("url");
        // Callers must pass either "url" or "file", because new File rejects a null path.
        if (url==null){
            ImageTool.show(this,new File(getIntent().getStringExtra("file")),show);
        }else {
            ImageTool.show(this,url,show);
        }
    }
}
