/*
 * Binds comment items to rows of a RecyclerView: each row shows the commenter's name, text and
 * date, plus one reply block that is hidden when the comment has no replies. The adapter keeps the
 * caller's list by reference, and setCommentListItems swaps in a new list and redraws every row.
 * Row views are looked up once per holder in CustomViewHolder and reused on each bind, where fonts
 * are set again on every text view.
 */
package com.nortavex.yazdTakhfif.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortavex.yazdTakhfif.R;
import com.nortavex.yazdTakhfif.assist.Assist;
import com.nortavex.yazdTakhfif.beans.Response.parts.CommentListItem;
import com.nortavex.yazdTakhfif.classes.Constants;

import java.util.ArrayList;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.CustomViewHolder> {

    /**
     * Replaced by the constructor's argument, so the list passed in is the one read by
     * getItemCount and onBindViewHolder; changes the caller makes to it show only after a notify
     * call.
     */
    ArrayList<CommentListItem> commentListItems = new ArrayList<>();
    Context context;

    public CommentListAdapter(Context context, ArrayList<CommentListItem> commentListItems) {
        this.context = context;
        this.commentListItems = commentListItems;
    }

    /**
     * Calls notifyDataSetChanged rather than a ranged notify, so every visible row is rebound even
     * if only one item differs.
     */
    public void setCommentListItems(ArrayList<CommentListItem> commentListItems) {
        this.commentListItems = commentListItems;
        notifyDataSetChanged();
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_comments_item, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        final CommentListItem item = commentListItems.get(position);

        holder.txtUsername.setText(item.getName());
        holder.textQuestion.setText(Assist.persianNumbers(item.getText()));
        holder.textDateQuestion.setText(Assist.persianNumbers(item.getDate()));

        // Both branches set visibility because holders are recycled: a row that once showed
        // replies must hide the block again when bound to a comment with none.
        if (item.getReplies().isEmpty()) {
            holder.layReplys.setVisibility(View.GONE);
        } else {
            holder.layReplys.setVisibility(View.VISIBLE);
            renderListReplys(item.getReplies(),holder.textResponderName,holder.textAnswerResponder,holder.textDateResponder);
        }

        Assist.overrideFonts(context,holder.txtUsername, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context,holder.textDateQuestion, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context,holder.textQuestion, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context,holder.textResponderName, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context,holder.textDateResponder, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context,holder.textTimeResponder, Constants.FONT_IRAN_SANS);
        Assist.overrideFonts(context,holder.textAnswerResponder, Constants.FONT_IRAN_SANS);
    }

    @Override
    public int getItemCount() {
        return commentListItems.size();
    }

    /**
     * Each pass overwrites the same three views, so after the loop they hold the last reply in the
     * list: with replies A and B, B's name, text and date are shown and A's are not. The responder
     * name goes through Assist.persianNumbers, unlike the commenter's name in onBindViewHolder.
     */
    private void renderListReplys(ArrayList<CommentListItem> comments, TextView textResponderName, TextView txtReply, TextView txtDate) {

        for (CommentListItem item : comments) {
            txtReply.setText(Assist.persianNumbers(item.getText()));
            txtDate.setText(Assist.persianNumbers(item.getDate()));
            textResponderName.setText(Assist.persianNumbers(item.getName()));
        }
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder {

        protected ImageView imgUser;
        protected TextView txtUsername;
        protected TextView textDateQuestion;
        protected TextView textQuestion;
        protected TextView textResponderName;
        protected TextView textDateResponder;
        protected TextView textTimeResponder;
        protected TextView textAnswerResponder;
        protected ConstraintLayout layReplys;

        /**
         * Looks up the row's child views once, so binding needs no further findViewById calls.
         */
        public CustomViewHolder(View itemView) {
            super(itemView);
            imgUser = itemView.findViewById(R.id.cellQuestionAndAnswer_imgUser);
            txtUsername = itemView.findViewById(R.id.cellQuestionAndAnswer_textNameUser);
            textDateQuestion = itemView.findViewById(R.id.cellQuestionAndAnswer_textDate);
            textQuestion = itemView.findViewById(R.id.cellQuestionAndAnswer_textQuestion);
            textResponderName = itemView.findViewById(R.id.cellQuestionAndAnswer_layResponse_textResponderName);
            textDateResponder = itemView.findViewById(R.id.cellQuestionAndAnswer_layResponse_textDateResponder);
            textAnswerResponder = itemView.findViewById(R.id.cellQuestionAndAnswer_layResponse_textAnswerResponder);
            layReplys = itemView.findViewById(R.id.cellQuestionAndAnswer_layResponse);
        }
    }
}
