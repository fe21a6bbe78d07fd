/*
 * Checks that the cooperation request form marks a missing required field on each save and sends
 * the request once all fields are filled, closing with a success toast. With every field empty,
 * the name warning shows. With name, last name and email filled, the phone warning shows. Adding
 * phone and business completes the form.
 */
package com.nortavex.yazdTakhfif.activities;

import android.view.View;

import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CorporationActivityTest extends AppTestCase {

    private static int visibility(CorporationActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void theFirstEmptyRequiredFieldIsMarkedAndAFullFormIsSent() {
        CorporationActivity activity = launch(CorporationActivity.class);
        click(activity, R.id.fragmentReguestCooperation_btnSaveData);
        // With every field empty, only the name warning is shown; the last-name warning stays GONE
        // although that field is empty too.
        assertEquals(View.VISIBLE, visibility(activity, R.id.fCR_img_warning_textNameEmpty));
        assertEquals(View.GONE, visibility(activity, R.id.fCR_imgWarningLastNameEmpty));

        type(activity, R.id.cooperationFragment_EditTextName, "علی");
        type(activity, R.id.cooperationFragment_EditTextLastName, "کریمی");
        type(activity, R.id.cooperationFragment_EditTextEmail, "ali@example.com");
        click(activity, R.id.fragmentReguestCooperation_btnSaveData);
        assertEquals(View.VISIBLE, visibility(activity, R.id.fCR_imgWarningPhoneEmpty));
        // The business field is still empty at this point, yet its warning stays GONE, because the
        // phone is the field flagged.
        assertEquals(View.GONE, visibility(activity, R.id.fCR_imgWarningBusinessNameEmpty));

        type(activity, R.id.cooperationFragment_EditTextPhoneNumber, "09121112233");
        type(activity, R.id.cooperationFragment_EditTextBusiness, "کافه");
        click(activity, R.id.fragmentReguestCooperation_btnSaveData);
        waitUntil("the request", activity::isFinishing);
        assertTrue(ShadowToast.showedToast("در خواست شما با موفقیت ارسال گردید"));
    }
}
