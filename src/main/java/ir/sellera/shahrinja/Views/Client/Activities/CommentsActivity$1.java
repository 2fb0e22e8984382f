/*
 * Gson type token for List<Comment>, so a JSON array can be read into Comment objects despite
 * generic erasure; it also keeps its CommentsActivity.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Comment;

import java.util.List;

class CommentsActivity$1 extends TypeToken<List<Comment>> {
    public final CommentsActivity activity;

    public CommentsActivity$1(CommentsActivity activity) {
        this.activity = activity;
    }
}
