/*
 * Exercises the question-and-answer screen in four ways: opening it from a product, loading the
 * next page as the last row is reached, the empty-list text, and posting a new question through
 * NewCommentActivity. Lists fill asynchronously, so each check waits on the RecyclerView row count
 * from ProductActivityTest.count before reading rows. The tests expect coupon 1 to hold three
 * comments and coupon 13 twelve, over pages of ten. Coupon 2 holds none until the posting test
 * adds one.
 */
package com.nortavex.yazdTakhfif.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.nortavex.yazdTakhfif.AppTestCase;
import com.nortavex.yazdTakhfif.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.nortavex.yazdTakhfif.activities.ProductActivityTest.count;
import static com.nortavex.yazdTakhfif.activities.ProductActivityTest.open;
import static com.nortavex.yazdTakhfif.activities.ProductActivityTest.text;
import static com.nortavex.yazdTakhfif.activities.ProductActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CommentListActivityTest extends AppTestCase {

    /**
     * Opens CommentListActivity directly for the coupon id passed under KEY_COUPON_ID, without
     * going through the product screen.
     */
    private static CommentListActivity comments(int couponId) {
        return launch(CommentListActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra(CommentListActivity.KEY_COUPON_ID, couponId));
    }

    @Test
    public void qAndAListsTheCouponsCommentsWithTheirReplies() {
        ProductActivity product = open(1, null, null);
        click(product, R.id.productAct_btnGuestionAndAnswer);
        CommentListActivity comments = follow(product, CommentListActivity.class);
        assertEquals("رستوران سنتی ملک التجار", text(comments.findViewById(R.id.questionAndAnswerAct_layTitle_textTitle)));
        RecyclerView list = comments.findViewById(R.id.commentList_recycelerView);
        // Coupon 1 gives three rows. The first has no reply, so its response layout is GONE. The
        // second has one, so the layout is VISIBLE and shows the answer text.
        waitUntil("comments", () -> count(list) == 3);
        View first = row(list, 0);
        assertEquals("سارا", text(first.findViewById(R.id.cellQuestionAndAnswer_textNameUser)));
        assertEquals(View.GONE, first.findViewById(R.id.cellQuestionAndAnswer_layResponse).getVisibility());
        View second = row(list, 1);
        assertEquals("آیا برای جمعه ها هم معتبر است؟", text(second.findViewById(R.id.cellQuestionAndAnswer_textQuestion)));
        assertEquals(View.VISIBLE, second.findViewById(R.id.cellQuestionAndAnswer_layResponse).getVisibility());
        assertEquals("بله، همه روزهای هفته معتبر است.", text(second.findViewById(R.id.cellQuestionAndAnswer_layResponse_textAnswerResponder)));
        assertEquals(View.GONE, comments.findViewById(R.id.commentListAct_txtNoTextFound).getVisibility());
    }

    @Test
    public void reachingTheEndLoadsTheNextPage() {
        RecyclerView list = comments(13).findViewById(R.id.commentList_recycelerView);
        waitUntil("page 0", () -> count(list) == 10);
        // Reaching row 9, the last of the first page of ten, brings the next page, which adds the
        // remaining two rows for a total of 12.
        row(list, 9);
        waitUntil("page 1", () -> count(list) == 12);
    }

    @Test
    public void aCouponWithoutCommentsShowsTheEmptyText() {
        CommentListActivity comments = comments(2);
        waitUntil("empty text", () -> comments.findViewById(R.id.commentListAct_txtNoTextFound).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aNewCommentIsSentWithTheUsersIdAndSalt() {
        LoginActivityTest.logIn("reza", "123456");
        CommentListActivity comments = comments(2);
        // These buttons are found by the text they show, since the test uses no id for them.
        withText(comments.getWindow().getDecorView(), "ثبت نظر").performClick();
        NewCommentActivity newComment = follow(comments, NewCommentActivity.class);
        ((EditText) newComment.findViewById(R.id.newCommentAct_editTextComment)).setText("پارکینگ رایگان دارد؟");
        withText(newComment.getWindow().getDecorView(), "ارسال").performClick();
        waitForToast("نظر شما ثبت گردید و پس از تایید مدیر سایت منتشر خواهد شد");
        assertTrue(newComment.isFinishing());

        // A fresh list for coupon 2 now holds only the new question, shown under the logged-in
        // user's first and last name.
        RecyclerView list = comments(2).findViewById(R.id.commentList_recycelerView);
        waitUntil("the new comment", () -> count(list) == 1);
        assertEquals("پارکینگ رایگان دارد؟", text(row(list, 0).findViewById(R.id.cellQuestionAndAnswer_textQuestion)));
        assertEquals("رضا احمدی", text(row(list, 0).findViewById(R.id.cellQuestionAndAnswer_textNameUser)));
    }

    @Test
    public void anEmptyOrRefusedCommentShowsAToastAndStays() {
        // No login happens here. The empty text is refused by the screen itself, and the filled
        // text is then refused with the stale-salt message. The screen stays open both times.
        NewCommentActivity newComment = launch(NewCommentActivity.class);
        withText(newComment.getWindow().getDecorView(), "ارسال").performClick();
        waitForToast("لطفا متن مورد نظر خود را وارد نمایید...");
        assertEquals(false, newComment.isFinishing());

        ((EditText) newComment.findViewById(R.id.newCommentAct_editTextComment)).setText("پارکینگ رایگان دارد؟");
        withText(newComment.getWindow().getDecorView(), "ارسال").performClick();
        waitForToast(BasketShopActivityTest.STALE_SALT);
        assertEquals(false, newComment.isFinishing());
    }
}
