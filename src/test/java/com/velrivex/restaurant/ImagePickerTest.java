/*
 * Checks the image picker dialog: tapping its camera or gallery row closes it and starts the
 * matching activity for result, and tapping cancel closes it and starts nothing. open shows a new
 * picker on the given activity, then runs the pending fragment transaction and the main-looper
 * queue so the picker's view exists before any row is tapped. pick builds on open: it taps one
 * row, asserts the picker was removed and returns the intent that was started.
 */
package com.velrivex.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velrivex.restaurant.utilis.ImagePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class ImagePickerTest extends AppTestBase {

    private ImagePicker open(FragmentActivity activity) {
        ImagePicker picker = new ImagePicker();
        picker.show(activity.getSupportFragmentManager(), "picker");
        activity.getSupportFragmentManager().executePendingTransactions();
        // Idling runs any work that showing the dialog posted to the main thread, so getView() has
        // the rows when the caller looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private ShadowActivity.IntentForResult pick(int row, int requestCode) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ImagePicker picker = open(activity);
        picker.getView().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isAdded());
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // A start made through a fragment can carry extra bits above the low 16 of the request
        // code; the mask keeps only the low 16, so a recorded 0x10003 is compared as 3.
        assertEquals(requestCode, started.requestCode & 0xffff);
        return started;
    }

    @Test
    public void takePictureStartsTheCamera() {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, pick(R.id.llCamera, ImagePicker.REQUEST_CAMERA).intent.getAction());
    }

    @Test
    public void fromGalleryPicksAnImage() {
        Intent intent = pick(R.id.llGallery, ImagePicker.REQUEST_GALLERY).intent;
        assertEquals(Intent.ACTION_PICK, intent.getAction());
        assertEquals("image/*", intent.getType());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, intent.getData());
    }

    @Test
    public void cancelDismissesWithLabelsFromTheStoredLanguage() {
        // The picker takes its labels from the stored language, so the English set is saved before
        // it opens and the title can be checked.
        storeEnglishLabels();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ImagePicker picker = open(activity);
        assertEquals("Take picture", ((TextView) picker.getView().findViewById(R.id.lblTakePicture)).getText().toString());
        picker.getView().findViewById(R.id.tvCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isAdded());
        // A null next start shows that cancel only closed the picker and launched nothing.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
