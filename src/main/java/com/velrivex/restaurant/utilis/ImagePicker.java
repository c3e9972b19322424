/*
 * Shows a dialog with two choices and a cancel button, labelled from the downloaded language
 * texts. A tap on camera or gallery starts the matching system intent, and every tap, cancel
 * included, closes the dialog.
 */
package com.velrivex.restaurant.utilis;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrivex.restaurant.R;

/**
 * Offers a picture from the camera or from the gallery. The result goes to the target fragment
 * when one is set, else to the activity, with REQUEST_CAMERA or REQUEST_GALLERY.
 */
public class ImagePicker extends DialogFragment {
    /**
     * The receiver's onActivityResult tells the two sources apart by these codes, so they must not
     * clash with its other request codes.
     */
    public static final int REQUEST_CAMERA = 101;
    public static final int REQUEST_GALLERY = 102;

    @BindView(R.id.lblTakePicture)
    TextView lblTakePicture;
    @BindView(R.id.lblFromGallery)
    TextView lblFromGallery;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_image_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This bind fills the fields, so it must run before the texts are set.
        ButterKnife.bind(this, view);
        AppPrefrence appPrefrence = AppPrefrence.getInstance(requireContext());
        lblTakePicture.setText(appPrefrence.getLanguageString("LBL_TAKE_PICTURE"));
        lblFromGallery.setText(appPrefrence.getLanguageString("LBL_FROM_GALLERY"));
        tvCancel.setText(appPrefrence.getLanguageString("LBL_CANCEL"));
    }

    @OnClick({R.id.tvCancel, R.id.llCamera, R.id.llGallery})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.llCamera:
                // No output file is given, so the camera returns only a small preview in the
                // result data.
                pick(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                break;
            case R.id.llGallery:
                // Limits the picker to images from shared storage.
                pick(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), REQUEST_GALLERY);
                break;
        }
        dismiss();
    }

    private void pick(Intent intent, int requestCode) {
        // Starting from the target fragment sends the result to that fragment's onActivityResult;
        // the caller sets the target with setTargetFragment.
        Fragment target = getTargetFragment();
        if (target != null) {
            target.startActivityForResult(intent, requestCode);
        } else {
            requireActivity().startActivityForResult(intent, requestCode);
        }
    }
}
