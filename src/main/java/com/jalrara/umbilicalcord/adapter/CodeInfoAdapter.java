/*
 * Binds Agreement rows to editable fields for the agreement code and a blood-sample code, writing
 * edits straight back into the bound Agreement object. Recycled rows keep their EditTexts, so each
 * bind first removes the TextWatcher stored in the view's tag, then sets the text, then attaches a
 * fresh watcher for the current item. This order keeps setText from firing the previous row's
 * watcher and writing into the wrong object. When isEdit is false both fields are made
 * non-focusable and recolored; otherwise the two scan icons are routed to the child-click
 * listener.
 */
package com.jalrara.umbilicalcord.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.utils.AllCapTransformationMethod;
import com.jalrara.umbilicalcord.utils.TypeUtils;

import io.swagger.client.model.Agreement;

import java.util.List;

public class CodeInfoAdapter extends BaseQuickAdapter<Agreement, BaseViewHolder> {

    /**
     * Fixed at construction, it decides whether every row is read-only or editable.
     */
    private final boolean isEdit;

    public CodeInfoAdapter(int layoutResId, @Nullable List<Agreement> data, boolean isEdit) {
        super(layoutResId, data);
        this.isEdit = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder holder, Agreement agreement) {
        // Detaching before setText keeps the text update from triggering the watcher of the item
        // this view showed before.
        detachWatcher(holder.getView(R.id.product_agree_no));
        detachWatcher(holder.getView(R.id.product_agree_num));
        holder.setText(R.id.item_product_name, TypeUtils.bloodType(agreement.getName()));
        holder.setText(R.id.product_agree_no, agreement.getAgreementCode());
        // A name of "1" selects the cord-blood code and anything else, null included, the
        // umbilical code, which matches the watcher below so the field shows the code it edits.
        holder.setText(R.id.product_agree_num, "1".equals(agreement.getName()) ? agreement.getCordBloodCode() : agreement.getUmbilicalBloodCode());

        //协议编号
        EditText agree_no = holder.getView(R.id.product_agree_no);
        // 血样编号
        EditText product_agree_num = holder.getView(R.id.product_agree_num);

        // AllCapTransformationMethod only changes how the text is displayed; afterTextChanged
        // stores the upper-case form, so the model matches the screen.
        if (agreement.getAgreementType().equals("1")) {
            agree_no.setTransformationMethod(new AllCapTransformationMethod());//以大写显示
        }

        attachWatcher(agree_no, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, typing "ab12" stores "AB12".
                agreement.setAgreementCode(editable.toString().toUpperCase());
            }
        });

        // 血样编号输入监听
        attachWatcher(product_agree_num,
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // A null name falls to the umbilical branch, the same choice the display
                        // line makes.
                        if (agreement.getName() != null && agreement.getName().equals("1")) {
                            agreement.setCordBloodCode(editable.toString());
                        } else {
                            agreement.setUmbilicalBloodCode(editable.toString());
                        }
                    }
                }
        );
        if (!isEdit) {
            product_agree_num.setTextColor(mContext.getResources().getColor(R.color.edit_text));
            // Non-focusable fields take no keyboard input, but their text is still set above.
            product_agree_num.setFocusable(false);
            agree_no.setTextColor(mContext.getResources().getColor(R.color.edit_text));
            agree_no.setFocusable(false);
        } else {
            // The scan icons are clickable only in edit mode and are handled by the adapter's
            // child-click listener.
            holder.addOnClickListener(R.id.product_agree_num_img);
            holder.addOnClickListener(R.id.product_agree_no_img);
        }

    }

    /**
     * The view id R.id.product_agree_no serves as the tag key on both EditTexts; tags are stored
     * per view, so the two do not collide.
     */
    private static void detachWatcher(EditText editText) {
        Object old = editText.getTag(R.id.product_agree_no);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }

    private static void attachWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        // Storing the watcher in the tag is what lets detachWatcher find and remove it on the next
        // bind.
        editText.setTag(R.id.product_agree_no, watcher);
    }
}
