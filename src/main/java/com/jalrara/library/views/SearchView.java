package com.jalrara.library.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One-line search box: the keyboard shows a search key, which reaches the
 * OnEditorActionListener as EditorInfo.IME_ACTION_SEARCH.
 */
public class SearchView extends AppCompatEditText {

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
