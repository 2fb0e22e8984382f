package ir.sellera.shahrinja.Views.Client.Fragments;

import com.google.gson.reflect.TypeToken;

import ir.sellera.shahrinja.Models.Comment;

import java.util.List;

import unnamed.CommentsFragment;

/**
 * Gson type token so fromJson builds a List of Comment elements.
 */
class BoothCommentsFragment$1 extends TypeToken<List<Comment>> {
    public final CommentsFragment fragment;

    public BoothCommentsFragment$1(CommentsFragment fragment) {
        this.fragment = fragment;
    }
}
