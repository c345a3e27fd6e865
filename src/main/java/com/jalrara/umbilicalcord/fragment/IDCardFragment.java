/*
 * Shows one ID card's front and back photos for a contract, loads any images already on the
 * server, and lets the user recapture or clear each side. initView reads the arguments, wires the
 * clicks and calls getCardInfo. Its response fills contract, family, the file ids and the server
 * paths, decides whether capture is enabled and sets delete-icon visibility. A capture goes
 * through CameraActivity with request code 102; onActivityResult compresses, saves and uploads the
 * shot, and the handler passes the returned path to setIdCardImg. getFileList then turns the
 * current ids and paths into upload parameters, typed "1" for index 0 and "7" otherwise.
 */
package com.jalrara.umbilicalcord.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.jalrara.library.utils.ImageTool;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.agreement.IdCardInfoActivity;
import com.jalrara.umbilicalcord.base.BaseFragment;
import com.jalrara.umbilicalcord.bean.OcrBean;
import com.jalrara.umbilicalcord.interfaces.OcrResultListener;
import com.jalrara.umbilicalcord.utils.CameraUtils;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.FileUtil;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.ocr.aliocrlibrary.camera.CameraActivity;
import com.ocr.aliocrlibrary.common.EnumOcrFace;
import com.ocr.aliocrlibrary.utils.AlertDialog;

import io.swagger.client.api.FamilyControllerApi;
import io.swagger.client.api.FileUploadControllerApi;
import io.swagger.client.model.Contract;
import io.swagger.client.model.Family;
import io.swagger.client.model.FamilyInfoParam;
import io.swagger.client.model.ResponseBaseInfoIndexVO;
import io.swagger.client.model.ResponseString;
import io.swagger.client.model.UploadFile;
import io.swagger.client.model.UploadFileParam;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IDCardFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Read from the "status" argument; 0 selects file type "1" and any other value selects file
     * type "7", and it also picks which family number the OCR check compares against.
     */
    private int index;
    @BindView(R.id.upload_front)
    ImageView uploadFront;
    @BindView(R.id.upload_behind)
    ImageView uploadBehind;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.upload_front_delete)
    ImageView uploadFrontDelete;
    @BindView(R.id.upload_behind_delete)
    ImageView uploadBehindDelete;
    /**
     * Progress dialog shared by the upload calls; setIdCardImg dismisses it whatever the response
     * code.
     */
    private CustomProgressDialog dialog;
    private FileUploadControllerApi api;
    /**
     * Server ids of the existing front and back records, kept so getFileList can send them back
     * even after a side's path is cleared.
     */
    private String imgFaceId;
    private String imgBackId;

    /**
     * Server paths for each side; empty means no image, which hides that side's delete icon and
     * leaves the side out of getFileList unless an id is also held. The delete icons reset them to
     * "".
     */
    private String imgUrlFace="";
    private String imgUrlBack="";
    private Family family;
    /**
     * Set to the side being captured just before its upload; the OCR listener only checks when it
     * is "IDCardFront".
     */
    private String idCardType;
    Unbinder unbinder;
    Contract contract;
    /**
     * Hosting activity, cast in initView; getCardInfo dismisses its dialog and toggles its upload
     * button.
     */
    private IdCardInfoActivity activity;
    /**
     * Set in getCardInfo from the contract state and passed on to the activity's upload button.
     */
    private boolean isEdit;


    /**
     * Packs status (read back as index) and the contract id sent with every request into the
     * arguments bundle, so getArguments is not null in initView, getCardInfo and getFileList.
     */
    public static IDCardFragment newInstance(int status, String id,boolean isEdit) {
        IDCardFragment fragment = new IDCardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putString("id", id);
        bundle.putBoolean("isEdit",isEdit);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Shows the back delete icon only for login type 1 with a loaded contract whose status is
     * neither "1" nor "2" and whose ID card status is "0", and then only if a back path is held;
     * every other case hides it. Example: login type 1, status "3", idCardStatus "0" and a
     * non-empty imgUrlBack give VISIBLE, while status "2" gives GONE.
     */
    public void behindDelete() {
        if (SPuUtils.getUser().getLogin_type() == 1 && contract != null){
            if (!contract.getStatus().equals("1")&&!contract.getStatus().equals("2")&&contract.getIdCardStatus().equals("0")){
                if (TextUtils.isEmpty(imgUrlBack)) {
                    uploadBehindDelete.setVisibility(View.GONE);
                } else {
                    uploadBehindDelete.setVisibility(View.VISIBLE);
                }
            }else {
                uploadBehindDelete.setVisibility(View.GONE);
            }
        }else {
            uploadBehindDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as behindDelete, applied to the front path and icon; both are re-run after any
     * change to a path or to the contract.
     */
    public void frontDelete() {
        if (SPuUtils.getUser().getLogin_type() == 1 && contract != null){
            if (!contract.getStatus().equals("1")&&!contract.getStatus().equals("2")&&contract.getIdCardStatus().equals("0")){
                if (TextUtils.isEmpty(imgUrlFace)) {
                    uploadFrontDelete.setVisibility(View.GONE);
                } else {
                    uploadFrontDelete.setVisibility(View.VISIBLE);
                }
            }else {
                uploadFrontDelete.setVisibility(View.GONE);
            }
        }else {
            uploadFrontDelete.setVisibility(View.GONE);
        }
    }


    /**
     * Posts the contract id and the user id with the saved token and fills this fragment from the
     * answer; failed requests go to ErrorResponse.
     */
    public void getCardInfo() {

        FamilyControllerApi api = new FamilyControllerApi();
        FamilyInfoParam familyInfoParam = new FamilyInfoParam();
        familyInfoParam.setContractId(getArguments().getString("id"));
        familyInfoParam.setUserId(SPuUtils.getUser().getUserId());
        familyInfoParam.setMultiRoom(false);
        api.cardInfoUsingPOST(familyInfoParam, SPuUtils.getUser().getToken(), new Response.Listener<ResponseBaseInfoIndexVO>() {
            @Override
            public void onResponse(ResponseBaseInfoIndexVO response) {
                // Returns early if the activity is gone, so no view is touched after the screen
                // closes.
                if (!DismissUtils.isLive(activity)) {
                    return;
                }
                if (activity.dialog != null) activity.dialog.dismiss();

                // Revealed for any response code, so a non-200 answer still shows the empty upload
                // slots.
                allView.setVisibility(View.VISIBLE);
                if (response.getCode().equals("200")) {
                    contract = response.getData().getContract();
                    family = response.getData().getFamily();
                    // Contract status "1" or "2" always allows editing; otherwise editing is
                    // allowed unless the ID card status is "1". Example: status "3" with
                    // idCardStatus "1" gives isEdit false, and both image views are disabled.
                    if (contract.getStatus().equals("1") || contract.getStatus().equals("2")) {
                        isEdit = true;
                    } else {
                        if (contract.getIdCardStatus().equals("1")){
                            isEdit=false;
                        }else
                            isEdit=true;
                    }
                    // Both login types end up with the same enabled state, equal to isEdit.
                    if (SPuUtils.getUser().getLogin_type()==0){
                        if (isEdit){
                            uploadFront.setEnabled(true);
                            uploadBehind.setEnabled(true);
                        }else {
                            uploadFront.setEnabled(false);
                            uploadBehind.setEnabled(false);
                        }
                    }else {
                        if (isEdit){
                            uploadFront.setEnabled(true);
                            uploadBehind.setEnabled(true);
                        }else {
                            uploadFront.setEnabled(false);
                            uploadBehind.setEnabled(false);
                        }
                    }
                    activity.setUploadButton(isEdit);
                    List<UploadFile> uploadFileList = response.getData().getUploadFileList();
                    // Picks records by file type ("1" when index is 0, "7" otherwise) and by face
                    // ("1" front, "2" back), ignoring all others; if several match the same side,
                    // the last one wins. An image is drawn only when a download URL exists, but
                    // the id and path are stored either way.
                    for (int i = 0; i < uploadFileList.size(); i++) {
                        UploadFile uploadFile = uploadFileList.get(i);
                        if (index==0){
                            if (uploadFile.getFileType().equals("1") && uploadFile.getFileFace().equals("1")) {
                                imgFaceId = uploadFile.getId();
                                imgUrlFace = uploadFile.getFilePath();
                                if (!TextUtils.isEmpty(uploadFile.getDownUrl())) {
                                    ImageTool.show(getActivity(), uploadFile.getDownUrl(), uploadFront);
                                }
                            } else if (uploadFile.getFileType().equals("1") && uploadFile.getFileFace().equals("2")) {
                                imgBackId = uploadFile.getId();
                                if (!TextUtils.isEmpty(uploadFile.getDownUrl())) {
                                    ImageTool.show(getActivity(), uploadFile.getDownUrl(), uploadBehind);
                                }
                                imgUrlBack = uploadFile.getFilePath();
                            }
                        }else {
                            if (uploadFile.getFileType().equals("7") && uploadFile.getFileFace().equals("1")) {
                                imgFaceId = uploadFile.getId();
                                imgUrlFace = uploadFile.getFilePath();
                                if (!TextUtils.isEmpty(uploadFile.getDownUrl())) {
                                    ImageTool.show(getActivity(), uploadFile.getDownUrl(), uploadFront);
                                }
                            } else if (uploadFile.getFileType().equals("7") && uploadFile.getFileFace().equals("2")) {
                                imgBackId = uploadFile.getId();
                                if (!TextUtils.isEmpty(uploadFile.getDownUrl())) {
                                    ImageTool.show(getActivity(), uploadFile.getDownUrl(), uploadBehind);
                                }
                                imgUrlBack= uploadFile.getFilePath();
                            }
                        }
                    }
                    // Run after the contract and paths are set, since both checks read them.
                    frontDelete();
                    behindDelete();
                } else {
                    DismissUtils.isLogin(getActivity(), response.getCode(), response.getMsg());
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Builds zero, one or two entries: a side is included if it has a path or an id, so a cleared
     * side with a known id is still sent with an empty path. Example: index 1 with front id "a",
     * front path "" and an empty back gives one entry with face "1", type "7", id "a" and path "".
     * Each entry carries the contract id from the arguments.
     */
    public List<UploadFileParam> getFileList() {
        List<UploadFileParam> fileList = new ArrayList();
        UploadFileParam uploadFileParamFace = new UploadFileParam();

        if (!TextUtils.isEmpty(imgUrlFace) || !TextUtils.isEmpty(imgFaceId)) {
            uploadFileParamFace.setFileFace("1");
            uploadFileParamFace.setId(imgFaceId);
            uploadFileParamFace.setFilePath(imgUrlFace);
            if (index==0){
                uploadFileParamFace.setFileType("1");
            }else {
                uploadFileParamFace.setFileType("7");
            }
            uploadFileParamFace.setContractId(getArguments().getString("id"));
            fileList.add(uploadFileParamFace);
        }
        UploadFileParam uploadFileParamBack = new UploadFileParam();

        if (!TextUtils.isEmpty(imgUrlBack) || !TextUtils.isEmpty(imgBackId)) {
            uploadFileParamBack.setFileFace("2");
            uploadFileParamBack.setId(imgBackId);
            uploadFileParamBack.setFilePath(imgUrlBack);
            if (index==0){
                uploadFileParamBack.setFileType("1");
            }else {
                uploadFileParamBack.setFileType("7");
            }
            uploadFileParamBack.setContractId(getArguments().getString("id"));
            fileList.add(uploadFileParamBack);
        }
        return fileList;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_id_card;
    }

    @Override
    public void initView() {
        // Must be set before getCardInfo, whose callback reads activity and index.
        activity = (IdCardInfoActivity) getActivity();
        // Defaults to 0 when no status argument was given.
        index = getArguments().getInt("status",0);
        uploadFront.setOnClickListener(this);
        uploadBehind.setOnClickListener(this);
        uploadBehindDelete.setOnClickListener(this);
        uploadFrontDelete.setOnClickListener(this);
        api = new FileUploadControllerApi();
        getCardInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 102 with a successful result and data; the delete-icon refresh
        // at the end still runs on cancel or any other code.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null) {
            Bitmap bitmap;
            String contentType = data.getStringExtra("contentType");
            String filePath = data.getStringExtra("outputFilePath");
            // The camera screen returns the side in contentType and the image location in
            // outputFilePath, the same path onClick passed in.
            if (!TextUtils.isEmpty(contentType)) {
                Uri uri = Uri.parse("file://" + filePath);
                // The photo is read back, compressed by CameraUtils.comp and written to a new file
                // named from the current date and time; the preview and upload use that new file,
                // not the camera's output.
                bitmap = CameraUtils.comp(FileUtil.getBitmapFromUri(getActivity(), uri));
                dialog = ToastUtils.showProgress(getActivity(), dialog, "");
                String path = FileUtil.saveBitmapToSDCard(bitmap, new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date()));
                File file = new File(path);
                // Both sides show the local file at once and upload it, but only the front also
                // runs OCR. The upload listener posts the response to handler with what 0 for the
                // front and 1 for the back, and that value selects which path setIdCardImg writes.
                switch (contentType) {
                    case "IDCardFront":
                        idCardType="IDCardFront";
                        ImageTool.show(getActivity(), file, uploadFront);
                        CameraUtils.getOcrResult(getActivity(), file, EnumOcrFace.FACE, null, ocrResultListener);
                        dialog = ToastUtils.showProgress(getActivity(), dialog, "");
                        CameraUtils.upLoadImage(file, new Response.Listener<ResponseString>() {
                            @Override
                            public void onResponse(ResponseString response) {
                                Message message = new Message();
                                message.obj = response;
                                message.what = 0;
                                handler.sendMessage(message);
                            }
                        }, dialog);
                        break;
                    case "IDCardBack":
                        ImageTool.show(getActivity(), file, uploadBehind);
                        idCardType="IDCardBack";
                        dialog = ToastUtils.showProgress(getActivity(), dialog, "");
                        CameraUtils.upLoadImage(file, new Response.Listener<ResponseString>() {
                            @Override
                            public void onResponse(ResponseString response) {
                                Message message = new Message();
                                message.obj = response;
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        }, dialog);
                        break;
                }
            }
        }
        // Refreshes the icons from the paths as they stand now; the new path arrives later through
        // handler, where the icons are refreshed again.
        behindDelete();
        frontDelete();
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that built
     * the fragment, and it hands each upload response with its what code to setIdCardImg.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ResponseString response = (ResponseString) msg.obj;
            setIdCardImg(response, msg.what);

        }
    };

    /**
     * On code "200" stores the returned data as the new path, the front for what 0 and the back
     * for anything else, then refreshes both icons; otherwise it toasts the message. The progress
     * dialog is dismissed in both cases.
     */
    public void setIdCardImg(ResponseString response, int what) {
        if (response.getCode().equals("200")) {
            if (what == 0) {
                imgUrlFace=response.getData();
            } else {
               imgUrlBack=response.getData();
            }
            frontDelete();
            behindDelete();
        } else {
            ToastUtils.showToast(getActivity(), response.getMsg());
        }
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The click is ignored whenever ToolUtils.isFastClick returns false.
        if (ToolUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.upload_front:
                    // With camera permission the capture screen opens straight away. Without it, a
                    // dialog explains that the camera is needed; its left button opens the capture
                    // screen, and its right button does nothing.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(getActivity(), CameraActivity.class);
                        // The output path and the side tag come back in the result intent and
                        // drive onActivityResult.
                        intent.putExtra("outputFilePath", FileUtil.getSaveFile(AppContext.mContext).getAbsolutePath());
                        intent.putExtra("contentType", "IDCardFront");
                        startActivityForResult(intent, 102);
                    } else {
                        new AlertDialog(getActivity()).setDialog("申请权限","拍摄证件需要用到相机，为了顺利使用相机功能，请允许APP获得拍照权限", "确定", "取消", new AlertDialog.IosDialogListener() {
                            @Override
                            public void left() {
                                Intent intent = new Intent(getActivity(), CameraActivity.class);
                                intent.putExtra("outputFilePath", FileUtil.getSaveFile(AppContext.mContext).getAbsolutePath());
                                intent.putExtra("contentType", "IDCardFront");
                                startActivityForResult(intent, 102);
                            }

                            @Override
                            public void right() {

                            }
                        }).show();
                    }

                    break;
                case R.id.upload_behind:
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(getActivity(), CameraActivity.class);
                        intent.putExtra("outputFilePath", FileUtil.getSaveFile(AppContext.mContext).getAbsolutePath());
                        intent.putExtra("contentType", "IDCardBack");
                        startActivityForResult(intent, 102);
                    } else {
                        new AlertDialog(getActivity()).setDialog("申请权限", "拍摄证件需要用到相机，为了顺利使用相机功能，请允许APP获得拍照权限", "确定", "取消", new AlertDialog.IosDialogListener() {
                            @Override
                            public void left() {
                                Intent intent = new Intent(getActivity(), CameraActivity.class);
                                intent.putExtra("outputFilePath", FileUtil.getSaveFile(AppContext.mContext).getAbsolutePath());
                                intent.putExtra("contentType", "IDCardBack");
                                startActivityForResult(intent, 102);
                            }

                            @Override
                            public void right() {

                            }
                        }).show();
                    }
                    break;
                // Clearing a side empties only its path and restores the placeholder image; the
                // stored id stays, so getFileList still sends that side with an empty path.
                case R.id.upload_front_delete:
                    imgUrlFace = "";
                    ImageTool.show(getActivity(), getResources().getDrawable(R.mipmap.upload_id_front), uploadFront);
                    frontDelete();
                    break;
                case R.id.upload_behind_delete:
                    imgUrlBack = "";
                    ImageTool.show(getActivity(), getResources().getDrawable(R.mipmap.id_card_behind), uploadBehind);
                    behindDelete();
                    break;
            }
        }
    }

    /**
     * Checks only front captures. Index 0 compares against the mother's number (party A's in a
     * renewal family, which has no mother's). Index 1 compares against the father's only when one
     * is on file. Other indexes are never checked. A mismatch only shows a toast, and the upload
     * still proceeds.
     */
    public OcrResultListener ocrResultListener = new OcrResultListener() {
        @Override
        public void getOcrResult(OcrBean result) {
            if (idCardType.equals("IDCardFront")){
                if (result != null && family != null) {
                    if (index == 0) {
                        // A renewal family (RenewalIdCardActivity) has party A in the mother's place.
                        if (!result.getNum().equals(TextUtils.isEmpty(family.getMotherCardNum()) ? family.getPartyACardNum() : family.getMotherCardNum())) {
                            ToastUtils.showToast(AppContext.mContext, R.string.id_card_inconsistency);
                        }
                    } else if (index == 1) {
                        if (!TextUtils.isEmpty(family.getFatherCardNum())) {
                            if (!result.getNum().equals(family.getFatherCardNum())) {
                                ToastUtils.showToast(AppContext.mContext, R.string.id_card_inconsistency);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Binds the fields after the base class inflates the view; onDestroyView unbinds them, so the
     * view fields are null outside that span.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
